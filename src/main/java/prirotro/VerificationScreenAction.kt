/*
 * Wraps a verification screen and a case number into a no-argument function that can be handed out
 * as a click handler. invoke picks the behaviour by that number when it runs, reading the screen's
 * view model at that moment rather than at construction.
 */
package prirotro

import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.documentverification.TEZINLIDocumentVerificationScreen

class VerificationScreenAction(
    private val screen: TEZINLIDocumentVerificationScreen,
    private val actionId: Int
) : () -> Unit {
    override operator fun invoke() {
        // 0 navigates back, 1 opens the document scanner with the current flow data, and any other
        // number, such as the 2 used by DismissDialog, hides the exit dialog.
        when (actionId) {
            0 -> screen.viewModel.navigator.navigateBack()
            1 -> screen.viewModel.navigator.navigate(PrirotroDirections.showDocumentScannerScreen(screen.viewModel.cardTeldaTixData))
            else -> screen.viewModel.value = screen.viewModel.value.copy(isExitFlowDialogVisible = false)
        }
    }

    /** The cases under the names the document check's content (CardVerificationSuccessContent) sends them by. */
    companion object {
        fun VerifyDocument(screen: TEZINLIDocumentVerificationScreen) = VerificationScreenAction(screen, 1)
        fun LeaveConfirmed(screen: TEZINLIDocumentVerificationScreen) = VerificationScreenAction(screen, 0)
    }
}
