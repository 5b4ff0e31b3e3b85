package pl.velvenix.wfppit.ui.countries.cg.pridatia.cardscanner

import android.os.Bundle
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import pl.velvenix.design.components.scanner.ScannerMethodType
import pl.velvenix.wfppit.mvvm.BaseViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.cg.pridatia.CGPridaTiaFlowData
import pl.velvenix.wfppit.utils.StringResources

/**
 * The card check's state: the scanner ready (camera or NFC) or showing why the card read was
 * refused. The household's card, by its barcode or scope card number, goes on to the success screen.
 */
class CardScannerViewModel(private val stringResources: StringResources) : BaseViewModel() {

    lateinit var flowData: CGPridaTiaFlowData

    var isScannerBusy by mutableStateOf(false)
    var scannerMethodType by mutableStateOf(ScannerMethodType.CAMERA)
    var description by mutableStateOf<String?>(null)
    var showReadyState by mutableStateOf(true)

    fun onCodeScanned(code: String) {
        if (!showReadyState || isScannerBusy) return
        val card = flowData.card
        if (code == card.barcode || code == card.scopecardNumber) {
            isScannerBusy = true
            navigator.navigate(R.id.showCardVerificationSuccessScreen, Bundle().apply { putParcelable("cgPridaTiaFlowData", flowData) })
        } else {
            description = stringResources.getString(R.string.card_does_not_match)
            showReadyState = false
        }
    }

    fun scanAgain() {
        description = null
        showReadyState = true
    }
}
