package app.cg.pinconfirmation

import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.session.AuthSessionSource

/**
 * Starts from the default state: not loading and every text field null.
 */
class CGPinConfirmationViewModel(
    val sessionReader: AuthSessionSource
) : ObservableViewModel<CGPinConfirmationViewState>(
    CGPinConfirmationViewState()
)
