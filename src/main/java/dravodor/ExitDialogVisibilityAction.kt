package dravodor

import functional.Action
import pl.velvenix.wfppit.ui.countries.lb.pridatia.dravodor.LBDravoDorScreen

// A value of 0 hides the exit flow dialog, any other value shows it.
class ExitDialogVisibilityAction(private val screen: LBDravoDorScreen, private val value: Int): Action<Unit> {
    override fun invoke() {
        // Replaces the state with a copy, so every other field keeps its value.
        screen.viewModel.value = screen.viewModel.value.copy(
            isExitFlowDialogVisible = value != 0
        )
    }
}
