/*
 * Starts its observable state from a default COConfirmationViewState and exposes the given
 * AuthSessionSource as a public property.
 */
package app.ui.confirmation

import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.session.AuthSessionSource

class COConfirmationViewModel(
    val sessionReader: AuthSessionSource,
) : ObservableViewModel<COConfirmationViewState>(COConfirmationViewState())
