package pl.velvenix.wfppit.ui.countries.template.pridatia.documentscanner

import androidx.core.os.bundleOf
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.mvvm.showStringRes
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.template.pridatia.TEPridaTiaFlowData
import pl.velvenix.wfppit.utils.StringResources

/**
 * The collector's ID, scanned or typed, checked against the one on their record: a match goes on
 * to the card of their household, anything else is refused and the scan goes on.
 */
class TEDocumentScannerViewModel(
    private val stringResources: StringResources,
) : ObservableViewModel<DocumentScannerState>(DocumentScannerState()) {

    lateinit var collectedId: String
    lateinit var flowData: TEPridaTiaFlowData

    fun currentState(): DocumentScannerState = value

    fun setState(state: DocumentScannerState) {
        value = state
    }

    fun processCode(code: String) {
        val id = code.trim()
        value = value.copy(isScanning = false, scannedIdMessage = stringResources.getFormattedString(R.string.scanned_item_number, id))
        if (id.equals(collectedId.trim(), ignoreCase = true)) {
            navigator.navigate(R.id.showCardVerificationSuccessScreen, bundleOf("flowData" to flowData))
        } else {
            messageDisplayer.showStringRes(R.string.id_does_not_match_or_cannot_be_found)
            value = value.copy(isScanning = true)
        }
    }
}
