package app.cg.pinconfirmation

import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.AuthSessionSource

/**
 * Starts from the default state: not loading and every text field null.
 */
class CGPinConfirmationViewModel(
    val sessionReader: AuthSessionSource
) : ObservableViewModel<CGPinConfirmationViewState>(
    CGPinConfirmationViewState()
) {
    /**
     * OK starts the next distribution: back to the choice of how to find the collector.
     */
    fun onOkClick() = navigator.popBackStack(R.id.cgSCLPinVerificationMethodScreen, false)
}
