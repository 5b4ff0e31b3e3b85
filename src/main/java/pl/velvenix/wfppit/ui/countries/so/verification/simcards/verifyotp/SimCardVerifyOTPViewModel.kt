package pl.velvenix.wfppit.ui.countries.so.verification.simcards.verifyotp

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import pl.velvenix.data.countries.so.SOVerificationRepository
import pl.velvenix.wfppit.mvvm.BaseViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.so.verification.SOVerificationFlowData

/**
 * The code check of a household: a result sent (with the comment added) marks the household's
 * record verified, so that the site's scanner refuses it after, and the verification starts again;
 * a new code goes back to the code's steps.
 */
class SimCardVerifyOTPViewModel(
    private val repository: SOVerificationRepository,
) : BaseViewModel() {

    lateinit var verificationFlowData: SOVerificationFlowData

    private val state = MutableStateFlow(VerifyOTPState())

    val stateFlow: StateFlow<VerifyOTPState> = state

    val currentState: VerifyOTPState
        get() = state.value

    fun updateState(newState: VerifyOTPState) {
        state.value = newState
    }

    fun hideDialogs() = updateState(currentState.copy(showCloseVerifyOTPDialog = false, showSendResultDialog = false,
        showSendResultAddCommentDialog = false, showBackPressedWarningIfCallbackEnabled = false))

    fun resendOTP() {
        hideDialogs()
        updateState(currentState.copy(isOtpCodeValid = true))
        navigator.navigateBack()
    }

    fun showAddCommentDialog() = updateState(currentState.copy(showSendResultAddCommentDialog = true))

    fun sendComment(comment: String) = updateState(currentState.copy(comment = comment, showSendResultAddCommentDialog = false))

    fun sendResult() {
        updateState(currentState.copy(showSendResultDialog = false, progress = true))
        viewModelScope.launch {
            repository.markVerified(verificationFlowData.recordId!!)
            updateState(currentState.copy(progress = false))
            navigator.popBackStack(R.id.soVerificationStartingScreen, false)
        }
    }
}
