package cardconfirmation

import lb.confirmation.LBConfirmationViewState
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.AuthSessionSource

/**
 * The confirmation of a card handed out in Lebanon; OK starts with the next collector.
 */
class LBConfirmationViewModel(val session: AuthSessionSource) :
    ObservableViewModel<LBConfirmationViewState>(LBConfirmationViewState()) {

    fun onOkClick() = navigator.popBackStack(R.id.lbSCLVerificationMethodScreen, false)
}
