/*
 * Builds the navigation actions the starting screen can fire, each wrapping a
 * TEVerificationFlowData and pointing at a fixed action id from R.id. Both nested classes build
 * their arguments the same way: on every read of arguments, a fresh Bundle is made with the flow
 * data under the key "templateVerificationCollectorFlowData". That data is stored as Parcelable
 * when its class allows it, otherwise as Serializable. The navigation component reads actionId and
 * arguments when it performs the move.
 */
package pl.velvenix.wfppit.ui.countries.template.verification.simcards.startingscreen

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.template.verification.TEVerificationFlowData

class ScreenDirections {
    /**
     * Being a data class, two instances holding equal flow data compare equal, and copy can swap
     * the data while keeping the action id.
     */
    data class ShowHouseholdScannerScreen(
        val templateVerificationCollectorFlowData: TEVerificationFlowData
    ) : NavDirections {
        override val actionId: Int get() = R.id.showHouseholdScannerScreen

        override val arguments: Bundle get() {
            val result = Bundle()
            // The check looks at the declared class, not the runtime object, so every call takes
            // the same branch; Parcelable is tried first, so a class implementing both is stored
            // as Parcelable.
            if (Parcelable::class.java.isAssignableFrom(TEVerificationFlowData::class.java)) {
                result.putParcelable(
                    "templateVerificationCollectorFlowData",
                    this.templateVerificationCollectorFlowData as Parcelable
                )
            } else if (Serializable::class.java.isAssignableFrom(TEVerificationFlowData::class.java)) {
                result.putSerializable(
                    "templateVerificationCollectorFlowData",
                    this.templateVerificationCollectorFlowData as Serializable
                )
            } else {
                // Reached only when the class implements neither interface; the message also
                // mentions enums, but no enum branch exists here.
                throw UnsupportedOperationException("${TEVerificationFlowData::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    data class ShowDocumentScannerScreen(
        val templateVerificationCollectorFlowData: TEVerificationFlowData
    ) : NavDirections {
        override val actionId: Int get() = R.id.showDocumentScannerScreen

        /**
         * Built the same way as ShowHouseholdScannerScreen, under the same key, differing only in
         * actionId.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(TEVerificationFlowData::class.java)) {
                result.putParcelable(
                    "templateVerificationCollectorFlowData",
                    this.templateVerificationCollectorFlowData as Parcelable
                )
            } else if (Serializable::class.java.isAssignableFrom(TEVerificationFlowData::class.java)) {
                result.putSerializable(
                    "templateVerificationCollectorFlowData",
                    this.templateVerificationCollectorFlowData as Serializable
                )
            } else {
                throw UnsupportedOperationException("${TEVerificationFlowData::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    companion object
}
