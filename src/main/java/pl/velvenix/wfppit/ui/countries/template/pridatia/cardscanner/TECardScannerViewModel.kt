package pl.velvenix.wfppit.ui.countries.template.pridatia.cardscanner

import androidx.core.os.bundleOf
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.mvvm.showStringRes
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.template.pridatia.TEPridaTiaFlowData

/**
 * The card handed over, read or typed, must be the one waiting for the collector's household (its
 * barcode or scope card number): it goes on to the photo match and the distribution, any other is
 * refused and the scanner waits to scan again.
 */
class TECardScannerViewModel : ObservableViewModel<TECardScannerState>(TECardScannerState()) {

    lateinit var flowData: TEPridaTiaFlowData

    fun processCode(code: String) {
        val card = flowData.cardToDistribution
        val read = code.trim()
        if (read.equals(card.barcode, ignoreCase = true) || read.equals(card.scopecardNumber, ignoreCase = true)) {
            navigator.navigate(R.id.showCardVerificationSuccessScreen, bundleOf("flowData" to flowData))
        } else {
            value = value.copy(isScanning = false, scannedCodeLabel = read)
            messageDisplayer.showStringRes(R.string.card_does_not_match)
        }
    }

    fun scanAgain() {
        value = value.copy(isScanning = true)
    }
}
