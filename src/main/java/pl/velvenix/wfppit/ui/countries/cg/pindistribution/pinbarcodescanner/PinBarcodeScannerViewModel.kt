/*
 * Compares a scanned barcode with the PIN expected for this distribution. On a match it navigates
 * to the matched screen, and otherwise it shows a mismatch message. The screen must assign
 * pinTeldaTixData before any scan arrives.
 */
package pl.velvenix.wfppit.ui.countries.cg.pindistribution.pinbarcodescanner

import org.slf4j.LoggerFactory
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.mvvm.showStringRes
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.CGPinsTeldaTixData
import pl.velvenix.wfppit.utils.StringResources

internal class PinBarcodeScannerViewModel(
    val stringResources: StringResources
) :
    ObservableViewModel<CGPinScannerViewState>(CGPinScannerViewState()) {

    lateinit var pinTeldaTixData: CGPinsTeldaTixData

    val logger = LoggerFactory.getLogger(PinBarcodeScannerViewModel::class.java)

    fun onCodeScanned(scannedCode: String) {
        // Only the stored barcode is uppercased, so a stored abc12 matches a scan of ABC12 but not
        // a scan of abc12.
        if (pinTeldaTixData.pinToDistribution.barcode.uppercase() == scannedCode) {
            messageDisplayer.showLoading()
            navigator.navigate(
                PinBarcodeScannerDirections.ShowPinMatchedScreen(
                    pinTeldaTixData
                )
            )
        } else messageDisplayer.showStringRes(R.string.pin_does_not_match)
    }


}

/**
 * The PIN scanner's screen and code name its view model so.
 */
internal typealias CGPinScannerViewModel = PinBarcodeScannerViewModel
