package sessionlist

import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.session.AuthSessionSource

/**
 * The view model the DI builds for the card details screen, which uses it only to navigate. The
 * session reader is set after construction.
 */
class SessionListViewModel(initialState: SessionListViewState) : ObservableViewModel<SessionListViewState>(initialState) {
    lateinit var sessionReader: AuthSessionSource
}
