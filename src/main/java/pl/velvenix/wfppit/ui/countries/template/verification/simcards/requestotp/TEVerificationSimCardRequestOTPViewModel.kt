/*
 * Holds the state the screen observes. For each user action it runs one task inside
 * launchLoadingSingular: it either requests a code through RequestVerificationOtpUseCase and moves
 * on to code entry, or reports a new number through SendVerificationResultInteractor and moves on
 * to confirmation. The screen must set verificationFlowData before either action runs. A network
 * observer stays registered from construction until onCleared.
 */
package pl.velvenix.wfppit.ui.countries.template.verification.simcards.requestotp

import androidx.lifecycle.Observer
import pl.velvenix.domain.countries.template.usecase.OtpRequestResult
import pl.velvenix.domain.countries.template.usecase.RequestVerificationOtpUseCase
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.mvvm.showStringRes
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.common.models.VerificationStatusType
import pl.velvenix.wfppit.ui.common.models.VerificationUnsuccessfulReason
import pl.velvenix.wfppit.ui.countries.template.verification.TEVerificationFlowData
import pl.velvenix.wfppit.ui.countries.template.verification.interactors.SendVerificationResultInteractor
import pl.velvenix.wfppit.utils.NetworkMonitor

/**
 * State starts as a default TEVerificationSimCardRequestOTPViewState. isOnline then follows every
 * value NetworkMonitor emits.
 */
class TEVerificationSimCardRequestOTPViewModel internal constructor(
    private val requestOTPUseCase: RequestVerificationOtpUseCase,
    private val sendVerificationResultInteractor: SendVerificationResultInteractor,
    private val networkStatusHelper: NetworkMonitor,
) : ObservableViewModel<TEVerificationSimCardRequestOTPViewState>(TEVerificationSimCardRequestOTPViewState()) {

    /**
     * Kept in a field so that onCleared removes the same instance registered in init; each
     * connectivity value goes to RequestOtpStateUpdater.
     */
    private val connectivityObserver = Observer<Boolean> { isConnected -> RequestOtpStateUpdater(this).invoke(isConnected) }

    init {
        // observeForever is tied to no lifecycle, so the observer stays registered until it is
        // removed explicitly.
        networkStatusHelper.isConnected.observeForever(connectivityObserver)
    }

    override fun onCleared() {
        networkStatusHelper.isConnected.removeObserver(connectivityObserver)
    }

    /**
     * Set by the screen in onCreateView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var verificationFlowData: TEVerificationFlowData

    /**
     * Navigation runs only once the code is sent; a code that could not be sent is told.
     */
    fun onSendSMSCode() {
        launchLoadingSingular {
            // recordId!! throws if the flow has no record id, while a missing phone number is sent
            // as an empty string.
            when (requestOTPUseCase.requestVerificationOtp(verificationFlowData.recordId!!, verificationFlowData.phoneNumber.orEmpty())) {
                OtpRequestResult.Success -> navigator.navigate(
                    TEVerificationSimCardRequestOTPScreenDirections.showSimCardVerifyOTPScreen(verificationFlowData)
                )
                OtpRequestResult.Error -> messageDisplayer.showStringRes(R.string.something_went_wrong)
            }
        }
    }

    /**
     * The new number goes only to the interactor, which reports it as the outcome; the confirmation
     * shows that outcome.
     */
    fun onSendResult(newPhoneNumber: String) {
        launchLoadingSingular {
            sendVerificationResultInteractor(verificationFlowData, newPhoneNumber)
            // Navigation follows the interactor call; the confirmation receives a copy marked
            // UNSUCCESSFUL with reason UPDATE_NUMBER, and verificationFlowData itself is left
            // unchanged.
            navigator.navigate(
                TEVerificationSimCardRequestOTPScreenDirections.showConfrimationScreen(verificationFlowData.copy(
                    verificationStatus = VerificationStatusType.UNSUCCESSFUL,
                    unsuccessfulReason = VerificationUnsuccessfulReason.UPDATE_NUMBER,
                ))
            )
        }
    }
}
