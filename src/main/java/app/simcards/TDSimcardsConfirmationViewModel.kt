/*
 * Holds the simcards confirmation screen state, starting from the all-null, not-loading default;
 * lastState reads the current value.
 */
package app.simcards

import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.session.AuthSessionSource

class TDSimcardsConfirmationViewModel(
    val sessionReader: AuthSessionSource
) : ObservableViewModel<TDSimcardsConfirmationViewState>(TDSimcardsConfirmationViewState()) {
    val lastState: TDSimcardsConfirmationViewState get() = value
}
