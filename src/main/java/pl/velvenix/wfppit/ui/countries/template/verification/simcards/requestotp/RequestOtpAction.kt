package pl.velvenix.wfppit.ui.countries.template.verification.simcards.requestotp

/**
 * The back arrow of the SIM card OTP request's title bar (the duplicate-ID ScreenContentLambda's
 * case 8 builds it): it asks whether to leave.
 */
class RequestOtpAction(val screen: TEVerificationSimCardRequestOTPScreen) : () -> Unit {
    override fun invoke() {
        screen.viewModel.value = screen.viewModel.value.copy(isExitFlowDialogVisible = true)
    }
}
