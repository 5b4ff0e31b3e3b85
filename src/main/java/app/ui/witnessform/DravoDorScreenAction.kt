/*
 * Toggles the exit-flow dialog on the screen's view model: branch 0 hides it and any other branch
 * value shows it. Either way it copies the current WitnessFormViewState with only that flag
 * changed.
 */
package app.ui.witnessform

import pl.velvenix.wfppit.mvvm.currentState
import pl.velvenix.wfppit.mvvm.setState
import pl.velvenix.wfppit.ui.countries.cg.pridatia.dravodor.CGDravoDorScreen

class DravoDorScreenAction(
    val screen: CGDravoDorScreen,
    val branch: Int
) : () -> Unit {

    override fun invoke() {
        if (branch == 0) {
            val viewModel = screen.viewModel
            // The current state must be a WitnessFormViewState, or this cast throws.
            viewModel.setState(
                (viewModel.currentState() as WitnessFormViewState).copy(isExitFlowDialogVisible = false)
            )
        } else {
            val viewModel = screen.viewModel
            viewModel.setState(
                (viewModel.currentState() as WitnessFormViewState).copy(isExitFlowDialogVisible = true)
            )
        }
    }
}
