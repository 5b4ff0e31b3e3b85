/*
 * Shows or hides the add witness screen's exit-flow dialog as a no-argument callable. Kind 0 hides
 * it and any other kind shows it, with the rest of the view state left unchanged.
 */
package app.madagascar.witness

import functional.Action
import pl.velvenix.wfppit.ui.countries.mg.pridatia.dravodor.MGDravoDorScreen

class MGDravoDorCallback(
    private val screen: MGDravoDorScreen,
    private val kind: Int
) : Action<Unit>, () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                screen.viewModel.viewState = screen.viewModel.viewState.copy(isExitFlowDialogVisible = false)
            }
            else -> {
                screen.viewModel.viewState = screen.viewModel.viewState.copy(isExitFlowDialogVisible = true)
            }
        }
    }
}
