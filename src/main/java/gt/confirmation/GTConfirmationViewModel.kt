package gt.confirmation

import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.AuthSessionSource

/**
 * Starts from the default state: not loading, every display field null.
 */
class GTConfirmationViewModel(
    val sessionReader: AuthSessionSource
) : ObservableViewModel<GTConfirmationViewState>(GTConfirmationViewState()) {

    /**
     * The card is handed over: back to the verification method for the next beneficiary.
     */
    fun onOkClick() {
        navigator.popBackStack(R.id.gtVerificationMethodScreen, false)
    }
}
