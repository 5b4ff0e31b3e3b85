package pl.velvenix.wfppit.ui.countries.jo.verification.simcard.smscoderequest

import coroutine.launch
import pl.velvenix.domain.countries.jo.usecase.VerificationSendCodeUseCase
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.mvvm.observe
import pl.velvenix.wfppit.mvvm.showError
import pl.velvenix.wfppit.ui.countries.jo.verification.JOVerificationFlowData
import pl.velvenix.wfppit.ui.countries.jo.verification.interactors.GetHiddenPhoneNumberInteractor
import pl.velvenix.wfppit.ui.countries.jo.verification.interactors.SendVerificationResultInteractor
import pl.velvenix.wfppit.utils.NetworkMonitor
import kotlin.coroutines.cancellation.CancellationException

class JOSimCardSMSCodeRequestViewModel(
    val getHiddenPhoneNumberInteractor: GetHiddenPhoneNumberInteractor,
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
            sendVerificationResultInteractor.execute(verificationFlowData)
        }
    }

    fun onSendSMSWithCode() = sendCode(verificationFlowData.phoneNumber.orEmpty())

    // The code goes to the number the person gives instead, which the result names as updated.
    fun onSendSMSWithCodeForNewNumber(newNumber: String) {
        verificationFlowData = verificationFlowData.copy(updatedPhoneNumber = newNumber)
        sendCode(newNumber)
    }

    // Once the server sent the code, the code is typed on the next screen; a refusal is shown here.
    private fun sendCode(phoneNumber: String) = launchLoadingSingular {
        try {
            verificationSendCodeUseCase(verificationFlowData.verificationId.orEmpty(), phoneNumber, verificationFlowData.idNumber)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            messageDisplayer.showError(e)
            return@launchLoadingSingular
        }
        navigator.navigate(JOSimCardSMSCodeRequestNavigation.OpenSimCardSmsCodeVerificationScreen(verificationFlowData))
    }
}
