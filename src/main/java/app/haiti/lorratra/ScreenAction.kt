/*
 * Runs a single screen action chosen by an integer kind, reaching the screen's view model for
 * navigation or state changes.
 */
package app.haiti.lorratra

import functional.Action
import pl.velvenix.wfppit.ui.countries.ht.pridatia.lorratra.HTLorraTraScreen

class ScreenAction(private val screen: HTLorraTraScreen,
                   private val kind: Int
) : Action<Unit>, () -> Unit {

    companion object {
        private const val ON_EXIT = 0
    }

    override operator fun invoke() {
        // Every kind other than ON_EXIT hides the exit-flow dialog
        when (kind) {
            // Kind 0 leaves the dialog flag untouched and only pops back.
            ON_EXIT -> screen.viewModel.navigator.navigateBack()

            else -> screen.viewModel.value = screen.viewModel.value.copy(isExitFlowDialogVisible = false)
        }
    }
}
