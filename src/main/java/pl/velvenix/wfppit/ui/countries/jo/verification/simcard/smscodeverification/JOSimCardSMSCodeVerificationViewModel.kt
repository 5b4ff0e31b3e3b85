/*
 * Checks the SMS code through the repository and records the outcome in verificationFlowData.
 * sendResult later saves that flow data and passes it to the confirmation screen. Only a retrofit
 * HttpException counts as a wrong code; any other exception is not caught here. The view state
 * tells the screen the input's error text, the code state and whether the send button shows.
 * SendResultClickListener calls sendResult from the screen.
 */
package pl.velvenix.wfppit.ui.countries.jo.verification.simcard.smscodeverification

import android.os.Bundle
import androidx.navigation.NavArgs
import pl.velvenix.data.countries.jo.JoVerificationRepository
import pl.velvenix.wfppit.mvvm.Loadable
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.mvvm.showError
import pl.velvenix.wfppit.ui.common.models.VerificationStatusType
import pl.velvenix.wfppit.ui.common.models.VerificationUnsuccessfulReason
import pl.velvenix.wfppit.ui.countries.jo.verification.JOVerificationFlowData
import pl.velvenix.wfppit.ui.countries.jo.verification.interactors.GetHiddenPhoneNumberInteractor
import pl.velvenix.wfppit.ui.countries.jo.verification.interactors.SendVerificationResultInteractor
import pl.velvenix.wfppit.ui.countries.jo.verification.simcard.smscoderequest.JOSimCardSMSCodeRequestNavigation

/**
 * The SMS code typed is checked by the server: the right one verifies the SIM card, a wrong one
 * makes the result unsuccessful (code not correct) until a right one is typed. The result is kept
 * for the sync and confirmed.
 */
class JOSimCardSMSCodeVerificationViewModel(
    val getHiddenPhoneNumberInteractor: GetHiddenPhoneNumberInteractor,
    private val repository: JoVerificationRepository,
    private val sendVerificationResultInteractor: SendVerificationResultInteractor,
) : ObservableViewModel<JOSimCardSMSCodeVerificationViewState>(JOSimCardSMSCodeVerificationViewState()) {

    /**
     * The screen must set this before onVerifySMSCode or sendResult runs, or the lateinit access
     * throws.
     */
    lateinit var verificationFlowData: JOVerificationFlowData

    fun onVerifySMSCode(code: String) = launchLoadingSingular {
        // Both outcomes are copied from this snapshot. A success after an earlier failure
        // therefore replaces the status and clears the reason.
        val data = verificationFlowData
        try {
            // The updated number wins over the original: phoneNumber "A" with updatedPhoneNumber
            // "B" checks against "B". If both are null, an empty string is sent, as it is for a
            // missing verificationId.
            repository.verifyCode(data.verificationId.orEmpty(), code, data.updatedPhoneNumber ?: data.phoneNumber.orEmpty(), data.idNumber)
        } catch (e: retrofit2.HttpException) {
            messageDisplayer.showError(e)
            // A wrong code marks the result unsuccessful with CODE_NOT_CORRECT, yet the user may
            // still type and verify another code.
            verificationFlowData = data.copy(status = VerificationStatusType.UNSUCCESSFUL, reason = VerificationUnsuccessfulReason.CODE_NOT_CORRECT)
            // The send button is shown even on failure, so the unsuccessful result can be saved.
            // The input shows the HTTP error's message.
            value = value.copy(showSendResultButton = true, digitsInputError = e.message()).withCodeState(VerificationCodeState.ERROR)
            // This return skips the success lines below.
            return@launchLoadingSingular
        }
        verificationFlowData = data.copy(status = VerificationStatusType.SUCCESSFUL, reason = null)
        // Verify is disabled after success, so a verified code is not checked again.
        value = value.copy(showSendResultButton = true, digitsInputError = null, isVerifyEnabled = false)
            .withCodeState(VerificationCodeState.VERIFIED)
    }

    /**
     * Saves first and navigates only if execute returns. An exception leaves the screen in place.
     */
    fun sendResult() = launchLoadingSingular {
        sendVerificationResultInteractor.execute(verificationFlowData)
        navigator.navigate(JOSimCardSMSCodeRequestNavigation.OpenVerificationConfirmationScreen(verificationFlowData))
    }
}

enum class VerificationCodeState { INITIAL, VERIFIED, ERROR }

/**
 * Holds the answer to the photo question; this view model does not change it.
 */
data class PhotoMatchState(val isAnswered: Boolean = false, val isMatched: Boolean = false, val isMatchSelected: Boolean = false)

data class JOSimCardSMSCodeVerificationViewState(
    override val isLoading: Boolean = false,
    val documentNumber: String = "",
    val phoneNumber: String = "",
    val isOnline: Boolean = true,
    val isCodeChanged: Boolean = false,
    val isVerifyEnabled: Boolean = false,
    val showSendResultButton: Boolean = false,
    val canManageUpdatedDocuments: Boolean = true,
    val digitsInputError: String? = null,
    val photoMatchState: PhotoMatchState = PhotoMatchState(),
    val codeState: VerificationCodeState = VerificationCodeState.INITIAL,
) : Loadable {
    override fun withLoading(loading: Boolean) = copy(isLoading = loading)

    fun withCodeState(codeState: VerificationCodeState) = copy(codeState = codeState)
}

/**
 * The flow data the code request hands on, under joVerificationFlowData.
 */
data class JOSimCardSMSCodeVerificationScreenArgs(val verificationFlowData: JOVerificationFlowData) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = JOSimCardSMSCodeVerificationScreenArgs(bundle.getParcelable("joVerificationFlowData")!!)
    }
}
