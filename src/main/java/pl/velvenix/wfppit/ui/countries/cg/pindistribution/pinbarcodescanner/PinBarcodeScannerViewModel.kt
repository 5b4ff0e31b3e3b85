package pl.velvenix.wfppit.ui.countries.cg.pindistribution.pinbarcodescanner

import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.CGPinsTeldaTixData
import pl.velvenix.wfppit.utils.StringResources

internal class PinBarcodeScannerViewModel(
    private val stringResources: StringResources
) :
    ObservableViewModel<CGPinScannerViewState>(CGPinScannerViewState()) {

    /**
     * Must be assigned before onCodeScanned runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var pinTeldaTixData: CGPinsTeldaTixData

    fun onCodeScanned(scannedCode: String) {
        // Only the stored barcode is uppercased. The scanned code is compared as received, so a
        // lowercase scan never matches.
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
