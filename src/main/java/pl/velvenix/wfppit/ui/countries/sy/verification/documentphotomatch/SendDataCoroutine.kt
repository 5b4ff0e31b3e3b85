/*
 * Sends the view model's current flow data through sendDataInteractor and then navigates to the
 * confirmation screen with that same data. Navigation runs only after send returns, so an
 * exception from send skips it.
 */
package pl.velvenix.wfppit.ui.countries.sy.verification.documentphotomatch

import kotlinx.coroutines.CoroutineScope

class SendDataCoroutine(private val viewModel: EvriTraDocumentPhotoMatchViewModel) {

    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.sendDataInteractor.send(viewModel.verificationFlowData)
        viewModel.navigator.navigate(
            EvriTraDocumentPhotoMatchScreenDirections.goToConfirmationScreen(viewModel.verificationFlowData),
        )
    }
}
