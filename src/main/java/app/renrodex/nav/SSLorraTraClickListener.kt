/*
 * Click handler for the SSLorraTra screen: action id 0 shows the exit-flow dialog through the view
 * model's state, and any other id navigates back.
 */
package app.renrodex.nav

import functional.Action
import pl.velvenix.wfppit.ui.countries.ss.pridatia.lorratra.SSLorraTraScreen

class SSLorraTraClickListener(
    private val screen : SSLorraTraScreen,
    private val actionId: Int ) : () -> Unit, Action<Unit> {
    override fun invoke() {
        when (actionId) {
            0 -> screen.viewModel.updateViewState(screen.viewModel.currentViewState.copy(isExitFlowDialogVisible = true))
            else -> screen.viewModel.navigator.navigateBack()
        }
    }
}
