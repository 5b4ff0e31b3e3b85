package pl.velvenix.wfppit.ui.countries.jo.verification.simcard.smscoderequest

import pl.velvenix.domain.countries.jo.usecase.VerificationSendCodeUseCase
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.session.SessionUtils
import pl.velvenix.wfppit.ui.countries.jo.verification.JOVerificationFlowData
import pl.velvenix.wfppit.ui.countries.jo.verification.interactors.SendVerificationResultInteractor
import pl.velvenix.wfppit.utils.NetworkMonitor

class JOSimCardSMSCodeRequestViewModel(
    val getHiddenPhoneNumberInteractor: SessionUtils,
    val verificationSendCodeUseCase: VerificationSendCodeUseCase,
    val sendVerificationResultInteractor: SendVerificationResultInteractor,
    networkStatusHelper: NetworkMonitor,
) : ObservableViewModel<JOSimCardSMSCodeRequestViewState>(JOSimCardSMSCodeRequestViewState()) {

    /**
     * Must be assigned before onPhoneNumberUpdated runs, otherwise reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var verificationFlowData: JOVerificationFlowData

    init {
        // Each connectivity emission copies the current state, so only isOnline changes and the
        // other fields are kept.
        observe(networkStatusHelper.isConnected) {
            value = value.copy(isOnline = it)
        }
    }

    // Sends the verification result after the phone number was reported as outdated
    fun onPhoneNumberUpdated() {
        // The property is read inside the launched block, so it must already hold the final
        // comment, status and reason.
        launch {
            sendVerificationResultInteractor.send(verificationFlowData)
        }
    }
}
