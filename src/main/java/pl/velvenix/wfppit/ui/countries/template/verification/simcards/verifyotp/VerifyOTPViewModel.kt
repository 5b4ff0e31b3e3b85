/*
 * Holds the code check's state and turns its buttons into calls. verifyCode asks the server and
 * either marks a mismatch or opens the send-result dialog. resendCode requests a fresh code. send
 * posts the successful result and opens the confirmation. verificationFlowData must be set before
 * any of these run, since each one reads it.
 */
package pl.velvenix.wfppit.ui.countries.template.verification.simcards.verifyotp

import androidx.core.os.bundleOf
import pl.velvenix.domain.countries.template.usecase.RequestVerificationOtpUseCase
import pl.velvenix.domain.countries.template.usecase.VerifyOtpResult
import pl.velvenix.domain.countries.template.usecase.VerifyOtpUseCase
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.mvvm.showStringRes
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.common.models.VerificationStatusType
import pl.velvenix.wfppit.ui.countries.template.verification.TEVerificationFlowData
import pl.velvenix.wfppit.ui.countries.template.verification.interactors.SendVerificationResultInteractor

/**
 * The code the beneficiary received is checked with the server: a code that matches is a
 * successful verification, sent with or without a comment; one that does not is told and may be
 * typed again, or a new code sent.
 */
class VerifyOTPViewModel internal constructor(
    private val verifyOtpUseCase: VerifyOtpUseCase,
    private val requestOtpUseCase: RequestVerificationOtpUseCase,
    private val sendVerificationResultInteractor: SendVerificationResultInteractor,
) : ObservableViewModel<SimCardVerifyOtpState>(SimCardVerifyOtpState()) {

    /**
     * A lateinit field: reading it before the screen sets it throws. verifyCode and resendCode
     * also require its recordId to be non-null.
     */
    lateinit var verificationFlowData: TEVerificationFlowData

    /**
     * Together with updateState, lets screen-side actions such as the title bar's back icon read
     * and replace the whole state.
     */
    fun currentState() = value

    fun updateState(state: SimCardVerifyOtpState) {
        value = state
    }

    fun verifyCode(code: String) = launchLoadingSingular {
        // recordId!! throws if the flow data has no record, and a null cycleId is sent as an empty
        // string.
        when (verifyOtpUseCase(verificationFlowData.cycleId.orEmpty(), verificationFlowData.recordId!!, code)) {
            VerifyOtpResult.Success -> value = value.copy(matches = true, verifyOtpCode = code, showSendResultDialog = true)
            VerifyOtpResult.Error -> value = value.copy(matches = false)
            // A connection error leaves matches as it was, so an earlier mismatch message still
            // shows.
            VerifyOtpResult.ConnectionError -> messageDisplayer.showStringRes(R.string.something_went_wrong)
        }
    }

    fun resendCode() = launchLoadingSingular {
        // The dialog closes and matches resets before the request is made, so an earlier mismatch
        // no longer shows while the new code is on its way.
        value = value.copy(showResendDialog = false, matches = true)
        requestOtpUseCase.requestVerificationOtp(verificationFlowData.recordId!!, verificationFlowData.phoneNumber.orEmpty())
    }

    /** The leave question's confirm: back to the verification's start, the code not checked. */
    fun resendOTPCode() {
        navigator.popBackStack(R.id.templateVerificationStartingScreen, false)
    }

    fun sendResult() = send(null)

    fun sendComment(comment: String) = send(comment)

    private fun send(comment: String?) = launchLoadingSingular {
        value = value.copy(showSendResultDialog = false)
        // Only the status and the comment change on the flow data; the verified code is not put
        // into the result.
        val result = verificationFlowData.copy(verificationStatus = VerificationStatusType.SUCCESSFUL, comment = comment)
        sendVerificationResultInteractor(result)
        navigator.navigate(R.id.showConfirmationScreen, bundleOf("templateVerificationFlowData" to result))
    }
}
