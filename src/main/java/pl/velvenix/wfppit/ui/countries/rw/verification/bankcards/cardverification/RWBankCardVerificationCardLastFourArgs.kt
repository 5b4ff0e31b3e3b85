package pl.velvenix.wfppit.ui.countries.rw.verification.bankcards.cardverification

import android.os.Bundle
import androidx.navigation.NavArgs
import pl.velvenix.wfppit.ui.countries.rw.verification.RWVerificationFlowData

/**
 * The verification so far, as the document scanner hands it on.
 */
data class RWBankCardVerificationCardLastFourArgs(val verificationFlowData: RWVerificationFlowData) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = RWBankCardVerificationCardLastFourArgs(bundle.getParcelable("verificationFlowData")!!)
    }
}
