package qp

import androidx.core.os.bundleOf
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.gt.pridatia.GTLorraTraOperationType
import pl.velvenix.wfppit.ui.countries.gt.pridatia.GTPridaTiaFlowData

/**
 * Guatemala's check of the collector's ID: the document is scanned against the one on record, or
 * the ID on record is corrected first.
 */
class DocumentVerificationViewModel : ObservableViewModel<DocumentVerificationState>(DocumentVerificationState()) {

    lateinit var flowData: GTPridaTiaFlowData

    fun onScanDocumentClick() {
        navigator.navigate(R.id.showDocumentScannerScreen, bundleOf("gtPridaTiaFlowData" to flowData))
    }

    fun onEditIdClick() {
        navigator.navigate(R.id.showLorraTraScreen,
            bundleOf("gtPridaTiaFlowData" to flowData, "operationType" to GTLorraTraOperationType.EDIT))
    }

    fun setExitFlowDialogVisible(visible: Boolean) {
        value = value.copy(isExitFlowDialogVisible = visible)
    }

    /**
     * Leaving the flow goes back to its start.
     */
    fun exitFlow() {
        navigator.popBackStack(R.id.gtVerificationMethodScreen, false)
    }
}
