/*
 * Performs one of two actions chosen by kind: 0 sets the exit-flow dialog flag in a copy of the
 * view state; any other value navigates back.
 */
package lq

import functional.Action
import pl.velvenix.wfppit.ui.countries.lb.pridatia.lorratra.LBLorraTraScreen
import pl.velvenix.wfppit.mvvm.setState
import pl.velvenix.wfppit.mvvm.state

class LBLorraTraScreenAction(private val screen: LBLorraTraScreen, private val kind: Int) : Action<Unit> {
    override operator fun invoke() {
        when (kind) {
            0 -> screen.viewModel.setState(screen.viewModel.state.copy(isExitFlowDialogVisible = true))
            else -> screen.viewModel.navigator.navigateBack()
        }
    }
}
