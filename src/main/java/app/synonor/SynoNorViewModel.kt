package app.synonor

import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.productiontest.R

/**
 * Starts from a default state that is not loading and has no names.
 */
class SynoNorViewModel(
    val sessionReader: AuthSessionSource,
) : ObservableViewModel<SynoNorViewState>(
    SynoNorViewState()
) {

    /**
     * Back to the flow's start (the verification method), for the next beneficiary.
     */
    fun onDoneButtonClicked() {
        navigator.popBackStack(R.id.teVerificationMethodScreen, false)
    }
}
