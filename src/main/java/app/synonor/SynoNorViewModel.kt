package app.synonor

import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.session.AuthSessionSource

/**
 * Starts from a default state that is not loading and has no names.
 */
class SynoNorViewModel(
    private val sessionReader: AuthSessionSource,
) : ObservableViewModel<SynoNorViewState>(
    defaultStateValue = SynoNorViewState()
)
