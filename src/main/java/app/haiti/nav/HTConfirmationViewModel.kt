/*
 * Holds the confirmation state, starting with every field null and loading off, together with a
 * session source.
 */
package app.haiti.nav

import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.session.AuthSessionSource

class HTConfirmationViewModel(
	internal val sessionReader: AuthSessionSource
) : ObservableViewModel<HTConfirmationViewState>(HTConfirmationViewState()) {
}
