/*
 * View model that passes a default NEVerificationCardLastFourScannerViewState to
 * ObservableViewModel as its state.
 */
package pl.velvenix.wfppit.ui.countries.ne.verification.cardlastfourscanner

import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.ui.countries.ne.verification.NEVerificationFlowData

class CardLastFourScannerViewModel : ObservableViewModel<NEVerificationCardLastFourScannerViewState>(NEVerificationCardLastFourScannerViewState()) {
    private companion object {}

    /**
     * Must be assigned before first read, or the access throws.
     */
    lateinit var flowData: NEVerificationFlowData
}
