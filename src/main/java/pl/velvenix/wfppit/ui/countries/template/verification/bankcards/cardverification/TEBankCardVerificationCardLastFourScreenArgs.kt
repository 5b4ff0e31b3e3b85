package pl.velvenix.wfppit.ui.countries.template.verification.bankcards.cardverification

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.navigation.NavArgs
import pl.velvenix.wfppit.ui.countries.template.verification.TEVerificationFlowData

/** The bank card check's argument: the record found, and the card's code once the scanner read it. */
data class TEBankCardVerificationCardLastFourScreenArgs(val templateVerificationCollectorFlowData: TEVerificationFlowData) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = TEBankCardVerificationCardLastFourScreenArgs(
            BundleCompat.getParcelable(bundle, "templateVerificationCollectorFlowData", TEVerificationFlowData::class.java)
                ?: throw IllegalArgumentException("Required argument \"templateVerificationCollectorFlowData\" is missing"))
    }
}
