package pl.velvenix.wfppit.ui.countries.template.verification.simcards.verifyotp

import pl.velvenix.wfppit.mvvm.Loadable

/**
 * The code check: the phone the code went to, whether the last code typed matched (true until one
 * does not), the code that did, which dialog shows, and whether the resend timer runs and a resend
 * is offered.
 */
data class SimCardVerifyOtpState(
    override val isLoading: Boolean = false,
    val phoneNumber: String = "",
    val comment: String = "",
    val matches: Boolean = true,
    val verifyOtpCode: String = "",
    val showResendDialog: Boolean = false,
    val showSendResultDialog: Boolean = false,
    val showAddCommentDialog: Boolean = false,
    val showLeaveDialog: Boolean = false,
    val timerRunning: Boolean = false,
    val resendAvailable: Boolean = false,
) : Loadable {
    override fun withLoading(isLoading: Boolean): SimCardVerifyOtpState = copy(isLoading = isLoading)

    fun withTimerRunning(timerRunning: Boolean) = copy(timerRunning = timerRunning)

    fun withResendAvailable(resendAvailable: Boolean) = copy(resendAvailable = resendAvailable)
}
