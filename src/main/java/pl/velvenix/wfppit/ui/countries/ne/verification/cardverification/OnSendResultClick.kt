/*
 * Sends the current verification result and then opens the confirmation screen. The flow data is
 * read again after sending, and if execute throws, no navigation happens.
 */
package pl.velvenix.wfppit.ui.countries.ne.verification.cardverification

class OnSendResultClick(
    private val viewModel: NEScopecardVerificationViewModel
) {
    suspend fun run() {
        val verificationFlowData = viewModel.verificationFlowData
        viewModel.sendVerificationResultInteractor.execute(verificationFlowData)
        val resultVerificationFlowData = viewModel.verificationFlowData
        viewModel.navigator.navigate(
            NEScopecardVerificationScreenDirections.OpenVerificationConfirmationScreen(
                resultVerificationFlowData
            )
        )
    }
}
