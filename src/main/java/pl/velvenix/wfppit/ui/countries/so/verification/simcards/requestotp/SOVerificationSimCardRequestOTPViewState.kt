/*
 * State for the OTP request screen: loading and online flags, the identifier and masked phone
 * number shown read-only, and one flag for each dialog.
 */
package pl.velvenix.wfppit.ui.countries.so.verification.simcards.requestotp

import pl.velvenix.wfppit.mvvm.Loadable

data class SOVerificationSimCardRequestOTPViewState(
    override val isLoading: Boolean = false,
    val isOnline: Boolean = true,
    val identifierNumber: String = "",
    val maskedPhoneNumber: String = "",
    val isReportNewNumberDialogVisible: Boolean = false,
    val isExitFlowDialogVisible: Boolean = false
) : Loadable {

    /**
     * Only isLoading is replaced, and every other field is kept.
     */
    override fun withLoading(loading: Boolean): Loadable = copy(isLoading = loading)
}
