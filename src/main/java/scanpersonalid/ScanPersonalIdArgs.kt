package scanpersonalid

import android.os.Bundle
import androidx.navigation.NavArgs
import pl.velvenix.wfppit.ui.countries.template.verification.TEVerificationFlowData

/**
 * The Template verification's scan-personal-ID dialog's argument: the flow data the card and
 * household scanners hand on (showScanPersonalIdDialog) under their key.
 */
data class ScanPersonalIdArgs(val flowData: TEVerificationFlowData) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ScanPersonalIdArgs {
            bundle.classLoader = ScanPersonalIdArgs::class.java.classLoader
            @Suppress("DEPRECATION")
            val flowData = bundle.getParcelable<TEVerificationFlowData>("templateVerificationCollectorFlowData")
                ?: throw IllegalArgumentException("Required argument \"templateVerificationCollectorFlowData\" is missing")
            return ScanPersonalIdArgs(flowData)
        }
    }
}
