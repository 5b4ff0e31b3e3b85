package pl.velvenix.wfppit.ui.countries.template.verification.scanpersonaliddialog

import android.os.Bundle
import androidx.navigation.NavDirections
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.template.verification.TEVerificationFlowData

/**
 * The scan-personal-ID dialog's way on: the ID document scanner (its graph's showDocumentSelectionDialog),
 * with the flow data under the key the scanner reads.
 */
class TEVerificationScanPersonalIdDialogDirections private constructor() {
    private data class ShowDocumentSelectionDialog(val flowData: TEVerificationFlowData) : NavDirections {
        override val actionId: Int get() = R.id.showDocumentSelectionDialog
        override val arguments: Bundle get() = Bundle().apply { putParcelable("templateVerificationCollectorFlowData", flowData) }
    }

    companion object {
        fun showDocumentSelectionDialog(flowData: TEVerificationFlowData): NavDirections = ShowDocumentSelectionDialog(flowData)
    }
}
