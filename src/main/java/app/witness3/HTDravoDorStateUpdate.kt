/*
 * Wraps one change to the exit-flow dialog flag as a callable bound to a screen, so it can be
 * passed wherever a no-argument callback is expected.
 */
package app.witness3

import pl.velvenix.wfppit.ui.countries.ht.pridatia.dravodor.HTDravoDorScreen

// Mode 0 hides the exit-flow dialog; any other mode shows it.
class HTDravoDorStateUpdate(val screen: HTDravoDorScreen, val mode: Int) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> {
                val viewModel = screen.viewModel
                // copy keeps every other state field and only swaps the dialog flag.
                viewModel.setValue(
                    viewModel.value.copy(isExitFlowDialogVisible = false)
                )
            }

            else -> {
                val viewModel = screen.viewModel
                viewModel.setValue(
                    viewModel.value.copy(
                    isExitFlowDialogVisible = true
                )
                )
            }
        }
    }
}
