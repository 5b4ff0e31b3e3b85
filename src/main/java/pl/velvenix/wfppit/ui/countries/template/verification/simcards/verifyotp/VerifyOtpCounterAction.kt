package pl.velvenix.wfppit.ui.countries.template.verification.simcards.verifyotp

/**
 * The title bar's back icon: action 2 asks before leaving the flow.
 */
class VerifyOtpCounterAction(private val screen: TEVerificationSimCardVerifyOTPScreen, private val actionId: Int) : () -> Unit {
    override fun invoke() {
        when (actionId) {
            2 -> screen.viewModel.updateState(screen.viewModel.currentState().copy(showLeaveDialog = true))
        }
    }
}
