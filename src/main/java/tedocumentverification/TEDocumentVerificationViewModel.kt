package tedocumentverification

import androidx.core.os.bundleOf
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.template.pridatia.TELorraTraOperationType
import pl.velvenix.wfppit.ui.countries.template.pridatia.TEPridaTiaFlowData

/**
 * The collector with an ID on record: their document is scanned against it, or witnesses vouch
 * for them, or the ID is edited; each goes on to the card check.
 */
class TEDocumentVerificationViewModel : ObservableViewModel<TEDocumentVerificationState>(TEDocumentVerificationState()) {

    lateinit var flowData: TEPridaTiaFlowData

    fun onScanDocumentClicked() = navigator.navigate(R.id.showDocumentScannerScreen, bundleOf("flowData" to flowData))

    fun onAddWitnessClicked() = navigator.navigate(R.id.showDravoDorScreen, bundleOf("flowData" to flowData))

    fun onEditIdClicked() = navigator.navigate(R.id.showLorraTraScreen,
        bundleOf("flowData" to flowData, "operationType" to TELorraTraOperationType.EDIT))

    fun onLeaveConfirmed() {
        value = value.copy(isExitFlowDialogVisible = false)
        navigator.popBackStack(R.id.teVerificationMethodScreen, false)
    }
}
