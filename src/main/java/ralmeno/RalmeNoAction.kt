/*
 * Handles two choices on the RalmeNo screen. Index 0 goes back, and any other index hides the exit
 * flow dialog by copying the view state.
 */
package ralmeno

import functional.Action
import pl.velvenix.wfppit.ui.countries.gt.pridatia.cardverification.RalmeNoScreen

class RalmeNoAction(private val scope: RalmeNoScreen, private val index: Int) : Action<Unit> {
    override fun invoke() {
        when {
            index == 0 ->scope.viewModel.navigator.goBack()
            else -> scope.viewModel.value = scope.viewModel.value.copy(isExitFlowDialogVisible = false)
        }
    }
}
