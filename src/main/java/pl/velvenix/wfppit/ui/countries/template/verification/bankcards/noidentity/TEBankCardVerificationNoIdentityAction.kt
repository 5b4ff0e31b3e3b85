/*
 * Turns screen clicks into view model calls. Back either submits the result or shows the
 * missing-comment dialog, and dismissing the exit dialog hides it again; each path goes through a
 * state copy on the screen's view model.
 */
package pl.velvenix.wfppit.ui.countries.template.verification.bankcards.noidentity

import pl.velvenix.wfppit.mvvm.currentState
import pl.velvenix.wfppit.mvvm.updateState
import pl.velvenix.wfppit.ui.common.models.VerificationMethod

internal class TEBankCardVerificationNoIdentityAction(
    private val screen: TEBankCardVerificationNoIdentityScreen
) {

    // Scope card verifications are sent right away, others first ask for a comment
    fun onBackClicked() = screen.viewModel.run {
        // A null verification method fails this check and also opens the dialog.
        if (currentState.verificationMethod == VerificationMethod.SCOPECARD) {
            sendDataAndGoToConfirmationScreen()
        } else {
            updateState(currentState.copy(isCommentMissingDialogVisible = true))
        }
    }

    fun onExitFlowDialogDismissed() = screen.viewModel.run {
        updateState(currentState.copy(isExitFlowDialogVisible = false))
    }
}
