package confirmation

import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.session.AuthSessionSource

/**
 * The Central African Republic's confirmation: the signed-in user is the distributor shown.
 */
class CFConfirmationViewModel(val sessionManager: AuthSessionSource) : ObservableViewModel<CFConfirmationState>(CFConfirmationState())
