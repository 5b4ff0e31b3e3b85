/*
 * Dispatches one of three pin card verification screen actions based on an integer id.
 */
package selritra

import functional.Action
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.pincardverification.CGPinCardVerificationScreen

// Shared callback of the screen; actionId picks which of its actions runs.
internal class CGPinCardVerificationScreenAction(
    private val screen: CGPinCardVerificationScreen,
    private val actionId: Int
) : () -> Unit, Action<Unit> {

    override fun invoke() {
        // 0 pops back to cgSCLPinVerificationMethodScreen and keeps it on the stack; 1 goes back
        // one step; any other id opens the exit-flow dialog.
        when (actionId) {
            0 -> screen.viewModel.navigator.popBackStack(R.id.cgSCLPinVerificationMethodScreen, false)
            1 -> screen.viewModel.navigator.navigateBack()
            else -> {
                val viewModel = screen.viewModel
                viewModel.value = viewModel.value.copy(isExitFlowDialogVisible = true)
            }
        }
    }
}
