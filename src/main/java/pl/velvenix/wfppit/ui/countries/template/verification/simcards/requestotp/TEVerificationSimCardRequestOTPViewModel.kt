package pl.velvenix.wfppit.ui.countries.template.verification.simcards.requestotp

import pl.velvenix.domain.countries.template.usecase.RequestVerificationOtpUseCase
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.ui.countries.template.verification.TEVerificationFlowData
import pl.velvenix.wfppit.ui.countries.template.verification.interactors.SendVerificationResultInteractor
import pl.velvenix.wfppit.utils.NetworkMonitor

/**
 * State starts as a default RequestOtpState. isNetworkAvailable then follows every value
 * NetworkMonitor emits.
 */
class TEVerificationSimCardRequestOTPViewModel(
    private val requestOTPUseCase: RequestVerificationOtpUseCase,
    private val sendVerificationResultInteractor: SendVerificationResultInteractor,
    networkStatusHelper: NetworkMonitor,
) : ObservableViewModel<RequestOtpState>(RequestOtpState()) {

    init {
        observe(networkStatusHelper.isConnected) { isConnected ->
            value = value.copy(isNetworkAvailable = isConnected)
        }
    }

    lateinit var verificationFlowData: TEVerificationFlowData

    /**
     * Navigation runs only after requestOTPUseCase returns. If it throws, the navigate call is
     * skipped.
     */
    fun onSendSMSCode() {
        launchLoadingSingular {
            requestOTPUseCase(verificationFlowData)
            navigator.navigate(
                TEVerificationSimCardRequestOTPScreenDirections.showSimCardVerifyOTPScreen(verificationFlowData)
            )
        }
    }

    /**
     * The new number goes only to the interactor. The confirmation screen gets the unchanged
     * verificationFlowData.
     */
    fun onSendResult(newPhoneNumber: String) {
        launchLoadingSingular {
            sendVerificationResultInteractor(verificationFlowData, newPhoneNumber)
            navigator.navigate(
                TEVerificationSimCardRequestOTPScreenDirections.showConfrimationScreen(verificationFlowData)
            )
        }
    }
}
