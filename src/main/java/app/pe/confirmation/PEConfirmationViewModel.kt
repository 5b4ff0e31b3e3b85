/*
 * Holds PEConfirmationViewState starting from its defaults and publicly exposes the session
 * source; it adds nothing else.
 */
package app.pe.confirmation

import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.session.AuthSessionSource

class PEConfirmationViewModel(
    val sessionReader: AuthSessionSource,
) : ObservableViewModel<PEConfirmationViewState>(PEConfirmationViewState())
