/*
 * Starts from a default ValdaTroViewState and keeps the session source public.
 */
package valdatro

import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.session.AuthSessionSource

class ConfirmationViewModel(
    val sessionReader: AuthSessionSource
) : ObservableViewModel<ValdaTroViewState>(ValdaTroViewState())
