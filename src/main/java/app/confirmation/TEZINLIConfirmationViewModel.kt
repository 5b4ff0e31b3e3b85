package app.confirmation

import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.session.AuthSessionSource

/**
 * Starts from an all-default state: not loading, with every name and household field null.
 */
class TEZINLIConfirmationViewModel(
    private val sessionReader: AuthSessionSource,
) : ObservableViewModel<TEZINLIConfirmationViewState>(TEZINLIConfirmationViewState())
