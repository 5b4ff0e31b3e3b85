/*
 * Builds the navigation directions the household scanner's view model uses to leave the screen:
 * one to pick among several household beneficiaries, and two that carry a single beneficiary with
 * its card. Each direction pairs a fixed action id from the navigation resources with a Bundle
 * that is built only when arguments is read. Every builder checks at runtime whether the declared
 * argument class is Parcelable, then Serializable. It stores the value under a key that must match
 * the argument name the target destination reads. If neither check passes, reading arguments
 * throws UnsupportedOperationException.
 */
package pl.velvenix.wfppit.ui.countries.cg.pridatia.householdscanner

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.cg.pridatia.CGPridaTiaCollectorFlowData
import pl.velvenix.wfppit.ui.countries.cg.pridatia.CGPridaTiaFlowData

class CGHouseholdScannerDestinations {
    /**
     * Direction to the beneficiary selection screen, used when a household lookup returns more
     * than one beneficiary.
     */
    data class ShowHouseholdBeneficiarySelectionScreen(
        val cgPridaTiaCollectorFlowData: CGPridaTiaCollectorFlowData
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.showHouseholdBeneficiarySelectionScreen

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The check is made on the declared class, not on the runtime object, so every
                // instance takes the same branch; Parcelable wins when a class implements both.
                if (Parcelable::class.java.isAssignableFrom(CGPridaTiaCollectorFlowData::class.java)) {
                    result.putParcelable(
                        "cgPridaTiaCollectorFlowData",
                        cgPridaTiaCollectorFlowData as Parcelable,
                    )
                } else if (Serializable::class.java.isAssignableFrom(CGPridaTiaCollectorFlowData::class.java)) {
                    result.putSerializable(
                        "cgPridaTiaCollectorFlowData",
                        cgPridaTiaCollectorFlowData as Serializable,
                    )
                } else {
                    throw UnsupportedOperationException(
                        CGPridaTiaCollectorFlowData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return result
            }
    }

    /**
     * Used when the beneficiary has a non-blank collector id; it shares the bundle key
     * cgPridaTiaFlowData with ShowWelbeViaScreen.
     */
    data class ShowDocumentVerificationScreen(
        val cgPridaTiaFlowData: CGPridaTiaFlowData
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.showDocumentVerificationScreen

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(CGPridaTiaFlowData::class.java)) {
                    result.putParcelable("cgPridaTiaFlowData", cgPridaTiaFlowData as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(CGPridaTiaFlowData::class.java)) {
                    result.putSerializable("cgPridaTiaFlowData", cgPridaTiaFlowData as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        CGPridaTiaFlowData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return result
            }
    }

    /**
     * Used when the collector id is null or blank; the arguments are built the same way as in
     * ShowDocumentVerificationScreen.
     */
    data class ShowWelbeViaScreen(
        val cgPridaTiaFlowData: CGPridaTiaFlowData
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.showWelbeViaScreen

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(CGPridaTiaFlowData::class.java)) {
                    result.putParcelable("cgPridaTiaFlowData", cgPridaTiaFlowData as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(CGPridaTiaFlowData::class.java)) {
                    result.putSerializable("cgPridaTiaFlowData", cgPridaTiaFlowData as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        CGPridaTiaFlowData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return result
            }
    }

    companion object
}
