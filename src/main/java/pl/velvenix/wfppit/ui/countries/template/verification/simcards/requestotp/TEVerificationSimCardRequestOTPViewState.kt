/*
 * Immutable state for the SIM-card OTP request screen: loading and connectivity flags, the
 * identifier and masked phone number, and whether each of two dialogs is shown. All changes go
 * through copy.
 */
package pl.velvenix.wfppit.ui.countries.template.verification.simcards.requestotp

import pl.velvenix.wfppit.mvvm.Loadable

data class TEVerificationSimCardRequestOTPViewState(
    override val isLoading: Boolean = false,
    val isOnline: Boolean = true,
    val identifierNumber: String = "",
    val maskedPhoneNumber: String = "",
    val isReportNewNumberDialogVisible: Boolean = false,
    val isExitFlowDialogVisible: Boolean = false
) : Loadable {
    /**
     * Returns a copy with only the loading flag changed, so every other field carries over.
     */
    override fun withLoading(isLoading: Boolean): TEVerificationSimCardRequestOTPViewState {
        return copy(isLoading = isLoading)
    }

    /** The dialogs' flags under the names the screen's content reads them. */
    val showUpdatePhoneNumberDialog: Boolean get() = isReportNewNumberDialogVisible
    val showDistributeLeaveDialog: Boolean get() = isExitFlowDialogVisible
}
