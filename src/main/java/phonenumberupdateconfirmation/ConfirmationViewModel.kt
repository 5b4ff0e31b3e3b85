package phonenumberupdateconfirmation

import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.session.AuthSessionSource

/**
 * The phone number update's confirmation; user gives who made the change.
 */
class ConfirmationViewModel(val user: AuthSessionSource) : ObservableViewModel<ConfirmationViewState>(ConfirmationViewState())
