/*
 * Maps an int code to one of three reactions on the BrineNix screen's view model: pop back to the
 * verification method screen, navigate up, or show the exit dialog.
 */
package app.brinenix

import functional.Action
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.cm.pridatia.documentverification.BrineNixScreen

class DocumentVerificationScreenAction(
    val screen: BrineNixScreen,
    val action: Int
) : Action<Unit> {
    override fun invoke() {
        when (action) {
            ACTION_EXIT_FLOW -> screen.viewModel.navigator.popBackStack(R.id.cmVerificationMethodScreen, false)
            ACTION_CLOSE_SCREEN -> screen.viewModel.navigator.navigateUp()
            else -> {
                val viewModel = screen.viewModel
                // Any code other than 0 or 1 lands here, ACTION_SHOW_EXIT_FLOW_DIALOG (2)
                // included. The state is replaced with a copy that keeps every other field.
                viewModel.value = viewModel.value.copy(isExitFlowDialogVisible = true)
            }
        }
    }

    companion object {
        const val ACTION_EXIT_FLOW = 0
        const val ACTION_CLOSE_SCREEN = 1
        const val ACTION_SHOW_EXIT_FLOW_DIALOG = 2
    }
}
