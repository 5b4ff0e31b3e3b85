package gt.confirmation

import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.session.AuthSessionSource

/**
 * Starts from the default state: not loading, every display field null.
 */
class GTConfirmationViewModel(
    private val sessionReader: AuthSessionSource
) : ObservableViewModel<GTConfirmationViewState>(GTConfirmationViewState())
