package pl.velvenix.wfppit.ui.countries.cm.pridatia.cardscanner

import androidx.core.os.bundleOf
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.mvvm.showStringRes
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.common.interactor.GetScopecardErrorMsgInteractor
import pl.velvenix.wfppit.ui.countries.cm.pridatia.CMPridaTiaFlowData
import pl.velvenix.wfppit.utils.StringResources

/**
 * Cameroon's card check: the card read (barcode or scope card number) must be the one kept for the
 * collector's household; any other is refused with why (not on the device, cancelled or replaced)
 * and the scanner waits until it is asked to scan again.
 */
class CMCardScannerViewModel(
    val stringResources: StringResources,
    private val getCardErrorMessage: GetScopecardErrorMsgInteractor,
) : ObservableViewModel<CMCardScannerState>(CMCardScannerState()) {

    lateinit var cardTeldaTixData: CMPridaTiaFlowData

    fun processCode(code: String) {
        if (!value.isScanning) return
        val card = cardTeldaTixData.cardToDistribution
        if (code == card.barcode || code == card.scopecardNumber) {
            navigator.navigate(R.id.showCardVerificationSuccessScreen, bundleOf("cmPridaTiaFlowData" to cardTeldaTixData))
        } else {
            value = value.copy(isScanning = false, scannedCodeLabel = code)
            launchLoadingSingular { messageDisplayer.showStringRes(getCardErrorMessage(code, true)) }
        }
    }

    fun scanAgain() {
        value = value.copy(isScanning = true)
    }
}
