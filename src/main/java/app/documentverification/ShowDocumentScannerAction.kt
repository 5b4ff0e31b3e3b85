/*
 * Chooses between two outcomes by which: 0 opens the document scanner with the view model's flow
 * data, and any other value closes the exit-flow dialog.
 */
package app.documentverification

import functional.Action
import pl.velvenix.wfppit.ui.countries.lb.pridatia.documentverification.LBDocumentVerificationScreen

internal class ShowDocumentScannerAction(
    private val screen: LBDocumentVerificationScreen,
    private val which: Int
) : Action<Unit> {
    override fun invoke() {
        when (which) {
            // Reads cardTeldaTixData, so this branch throws if that lateinit field was never set.
            0 -> screen.viewModel.navigator.navigate(
                DocumentVerificationDirections.ShowDocumentScannerDirection(
                    screen.viewModel.cardTeldaTixData
                )
            )
            else -> screen.viewModel.value = screen.viewModel.value.copy(isExitFlowDialogVisible = false)
        }
    }
}
