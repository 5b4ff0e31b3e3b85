/*
 * Runs one of two dismiss outcomes on the verification screen, chosen by which, where 0 navigates
 * up.
 */
package app.documentverification

import functional.Action
import pl.velvenix.wfppit.ui.countries.lb.pridatia.documentverification.LBDocumentVerificationScreen

internal class DocumentVerificationDismissAction(
    private val screen: LBDocumentVerificationScreen,
    private val which: Int
) : Action<Unit> {
    override fun invoke() {
        // Any value other than 0 shows the exit-flow dialog by replacing the view state with a
        // copy whose flag is true.
        when (which) {
            0 -> screen.viewModel.navigator.navigateUp()
            else -> screen.viewModel.value = screen.viewModel.value.copy(isExitFlowDialogVisible = true)
        }
    }
}
