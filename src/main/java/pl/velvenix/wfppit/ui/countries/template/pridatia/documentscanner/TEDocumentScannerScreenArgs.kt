package pl.velvenix.wfppit.ui.countries.template.pridatia.documentscanner

import android.os.Bundle
import androidx.navigation.NavArgs
import pl.velvenix.wfppit.ui.countries.template.pridatia.TEPridaTiaFlowData

/**
 * The flow data the ID check hands on under "flowData"; the ID collected is the one on the
 * beneficiary's record. Without it (the verification method's personal ID) the ID read finds them.
 */
data class TEDocumentScannerScreenArgs(val flowData: TEPridaTiaFlowData?) : NavArgs {
    val collectedId: String get() = flowData?.selectedBeneficiary?.idNumber.orEmpty()

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TEDocumentScannerScreenArgs {
            bundle.classLoader = TEDocumentScannerScreenArgs::class.java.classLoader
            return TEDocumentScannerScreenArgs(bundle.getParcelable("flowData"))
        }
    }
}
