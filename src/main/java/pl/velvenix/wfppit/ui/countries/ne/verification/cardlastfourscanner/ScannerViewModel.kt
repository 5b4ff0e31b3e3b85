/*
 * View model that checks a scanned or typed card code. A code of at least four characters is
 * stored upper-cased in the flow data and opens card verification. Each call first clears resume,
 * and a shorter code shows an invalid-barcode message instead.
 */
package pl.velvenix.wfppit.ui.countries.ne.verification.cardlastfourscanner

import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.mvvm.showStringRes
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.ne.verification.NEVerificationFlowData
import pl.velvenix.wfppit.ui.countries.ne.verification.setViewState

class ScannerViewModel : ObservableViewModel<NEVerificationCardLastFourScannerViewState>(NEVerificationCardLastFourScannerViewState()) {

    lateinit var verificationFlowData: NEVerificationFlowData

    fun processCode(code: String) {
        launchLoadingSingular {
            setViewState { copy(resume = false) }

            // Only a minimum length is checked: "AB1" is rejected, while "ab12" passes and is
            // stored as "AB12"; longer codes pass with only their case changed.
            if (code.length < 4) {
                messageDisplayer.showStringRes(R.string.invalid_barcode)
            } else {
                // Copies instead of mutating, so the object passed in keeps its values; navigation
                // carries the new copy with shouldValidateCardLastFour set.
                verificationFlowData = verificationFlowData.copy(
                    shouldValidateCardLastFour = true,
                    scannedCardLastFour = code.uppercase()
                )

                navigator.navigate(
                    ScannerDirections.OpenCardVerificationScreen(verificationFlowData)
                )
            }
        }
    }

    private companion object
}
