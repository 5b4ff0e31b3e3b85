package app.confirmation

import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.AuthSessionSource

/**
 * Starts from an all-default state: not loading, with every name and household field null.
 */
class TEZINLIConfirmationViewModel(
    val sessionReader: AuthSessionSource,
) : ObservableViewModel<TEZINLIConfirmationViewState>(TEZINLIConfirmationViewState()) {

    /**
     * The distribution is done: back to the flow's start, the verification method, for the next beneficiary.
     */
    fun onOkClicked() {
        navigator.popBackStack(R.id.tezinliVerificationMethodScreen, false)
    }
}
