package pl.velvenix.wfppit.ui.countries.so.verification.simcards.verifyotp

/**
 * The code check of a household: its number and phone, whether a code may be taken and whether the
 * last one matched, the comment sent with the result, which dialog shows, and work in progress.
 */
data class VerifyOTPState(
    val beneficiaryIdCode: String = "",
    val phoneNumber: String = "",
    val isOtpEnabled: Boolean = false,
    val showResendOtpButton: Boolean = false,
    val isOtpCodeValid: Boolean = true,
    val comment: String = "",
    val showCloseVerifyOTPDialog: Boolean = false,
    val showSendResultDialog: Boolean = false,
    val showSendResultAddCommentDialog: Boolean = false,
    val showBackPressedWarningIfCallbackEnabled: Boolean = false,
    val progress: Boolean = false,
) {
    fun toggleEnableOTP(enabled: Boolean) = copy(isOtpEnabled = enabled)

    fun shouldShowResendOtpButton(show: Boolean) = copy(showResendOtpButton = show)
}
