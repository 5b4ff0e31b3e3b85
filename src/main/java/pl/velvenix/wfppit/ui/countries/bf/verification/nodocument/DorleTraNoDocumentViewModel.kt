/*
 * Holds the flow data for the no-document screen. On request, it runs the send-result interactor
 * and then navigates to confirmation inside a view-model coroutine.
 */
package pl.velvenix.wfppit.ui.countries.bf.verification.nodocument

import coroutines.launchInViewModelScope

import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.ui.countries.bf.verification.DorleTraFlowData
import pl.velvenix.wfppit.ui.countries.bf.verification.interactor.SendVerificationResultInteractor

class DorleTraNoDocumentViewModel(
    val sendVerificationResultInteractor: SendVerificationResultInteractor,
) : ObservableViewModel<DorleTraNoDocumentViewState>(DorleTraNoDocumentViewState()) {

    lateinit var verificationFlowData: DorleTraFlowData

    fun navigateToConfirmationScreen() {
        launchInViewModelScope {
            // Navigation follows only after execute returns, so an exception here stops the
            // navigate call.
            sendVerificationResultInteractor.execute(verificationFlowData)
            navigator.navigate(DorleTraNoDocumentScreenDirections.OpenVerificationConfirmationScreen(verificationFlowData))
        }
    }
}
