package pl.velvenix.wfppit.ui.countries.template.verification.cardlastfourscanner

import pl.velvenix.wfppit.mvvm.Loadable
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.ui.countries.template.verification.TEVerificationFlowData

/**
 * The last-four scanner's state: resume is true while the scanner waits for a code (the screen sets
 * it on each resume, processCode clears it).
 */
data class CardLastFourScanState(
    override val isLoading: Boolean = false,
    val resume: Boolean = true,
) : Loadable {
    override fun withLoading(loading: Boolean): Loadable = copy(isLoading = loading)
}

/**
 * The Template verification's card last-four scanner: the flow data the screen hands it goes on
 * with the card's code read or typed (processCode).
 */
class TEVerificationCardLastFourScannerViewModel :
    ObservableViewModel<CardLastFourScanState>(CardLastFourScanState()) {

    lateinit var verificationFlowData: TEVerificationFlowData
}
