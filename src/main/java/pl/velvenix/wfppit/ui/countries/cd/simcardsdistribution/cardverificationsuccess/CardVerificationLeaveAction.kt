/*
 * Two dialog callbacks for the success screen. Leaving navigates back through the view model's
 * navigator, and dismissing copies the state with isExitFlowDialogVisible set to false, which
 * hides the dialog on the next composition.
 */
package pl.velvenix.wfppit.ui.countries.cd.simcardsdistribution.cardverificationsuccess

import pl.velvenix.wfppit.mvvm.currentState
import pl.velvenix.wfppit.mvvm.setState

class CardVerificationLeaveAction(private val screen: CDSimcardsCardVerificationSuccessScreen) : () -> Unit {
    override fun invoke() {
        with(screen.viewModel) {
            navigator.navigateBack()
        }
    }
}

class CardVerificationDismissExitFlowDialogAction(private val screen: CDSimcardsCardVerificationSuccessScreen) : () -> Unit {
    override fun invoke() {
        with(screen.viewModel) {
            setState(currentState().copy(isExitFlowDialogVisible = false))
        }
    }
}
