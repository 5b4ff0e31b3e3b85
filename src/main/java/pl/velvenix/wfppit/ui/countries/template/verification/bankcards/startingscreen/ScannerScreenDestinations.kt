/*
 * Builds the two navigation actions that leave the bank card starting screen: one goes to the
 * document scanner and one to the household scanner, and both carry the same verification flow
 * data. Each type pairs a fixed action id with an argument Bundle that is created anew on every
 * read of arguments. The Bundle stores the flow data under one shared key, as either a Parcelable
 * or a Serializable. If the flow data class is neither, reading arguments throws
 * UnsupportedOperationException.
 */
package pl.velvenix.wfppit.ui.countries.template.verification.bankcards.startingscreen

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.template.verification.TEVerificationFlowData
import java.io.Serializable

/**
 * Navigation directions leading from the bank card verification starting screen.
 **/
class ScannerScreenDestinations private constructor() {
    data class ShowDocumentScannerScreen(
        val templateVerificationCollectorFlowData: TEVerificationFlowData) : NavDirections {
        override val actionId: Int
            get() = R.id.showDocumentScannerScreen

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The test looks at the declared class TEVerificationFlowData, not at the runtime
                // instance, so every call takes the same branch; Parcelable is checked first and
                // wins if the class implements both.
                if (Parcelable::class.java.isAssignableFrom(TEVerificationFlowData::class.java)) {
                    result.putParcelable("templateVerificationCollectorFlowData", this.templateVerificationCollectorFlowData as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(TEVerificationFlowData::class.java)) {
                    result.putSerializable("templateVerificationCollectorFlowData", this.templateVerificationCollectorFlowData as Serializable)
                } else {
                    throw UnsupportedOperationException(TEVerificationFlowData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Builds its Bundle the same way as the document scanner direction; only the action id
     * differs.
     */
    data class ShowHouseholdScannerScreen(
        val templateVerificationCollectorFlowData: TEVerificationFlowData) : NavDirections {
        override val actionId: Int
            get() = R.id.showHouseholdScannerScreen

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(TEVerificationFlowData::class.java)) {
                    result.putParcelable("templateVerificationCollectorFlowData", this.templateVerificationCollectorFlowData as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(TEVerificationFlowData::class.java)) {
                    result.putSerializable("templateVerificationCollectorFlowData", this.templateVerificationCollectorFlowData as Serializable)
                } else {
                    throw UnsupportedOperationException(TEVerificationFlowData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object
}
