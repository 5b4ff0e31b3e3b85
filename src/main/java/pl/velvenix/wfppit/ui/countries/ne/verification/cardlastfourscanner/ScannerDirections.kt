/*
 * Navigation directions out of the scanner screen. OpenCardVerificationScreen packs the flow data
 * into a Bundle under the key neVerificationFlowData and targets the openCardVerificationScreen
 * action.
 */
package pl.velvenix.wfppit.ui.countries.ne.verification.cardlastfourscanner

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.ne.verification.NEVerificationFlowData

/**
 * The private constructor means the class is never instantiated; only its nested class and
 * companion are used.
 */
class ScannerDirections private constructor() {

    data class OpenCardVerificationScreen(
        val neVerificationFlowData: NEVerificationFlowData
    ) : NavDirections {

        override val arguments: Bundle get() {
            val result = Bundle()
            // Parcelable is tried first, so a type that implements both interfaces is stored as
            // Parcelable; if it implements neither, every read of arguments throws
            // UnsupportedOperationException.
            if (Parcelable::class.java.isAssignableFrom(NEVerificationFlowData::class.java)) {
                result.putParcelable("neVerificationFlowData", this.neVerificationFlowData as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(NEVerificationFlowData::class.java)) {
                result.putSerializable("neVerificationFlowData", this.neVerificationFlowData as Serializable)
            } else {
                throw UnsupportedOperationException(NEVerificationFlowData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

        override val actionId = R.id.openCardVerificationScreen

    }

    companion object

}
