/*
 * Runs one of three actions for an LBWelbeViaScreen, chosen by kind, each through the screen's
 * view model.
 */
package app.syvevex.nav

import functional.Action
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.lb.pridatia.welbevia.LBWelbeViaScreen

/**
 * Callback of [LBWelbeViaScreen]; [kind] selects which of the screen's actions runs.
 */
class LBWelbeViaScreenAction(
    val screen: LBWelbeViaScreen,
    val kind: Int,
) : Action<Unit> {
    override fun invoke() {
        // Kind 0 pops back to the verification-method screen; kind 1 goes back one step.
        when (kind) {
            0 -> {
                screen.viewModel.navigator.popBackStack(
                    R.id.lbSCLVerificationMethodScreen,
                    false,
                )
            }
            1 -> {
                screen.viewModel.navigator.navigateBack()
            }
            else -> {
                // Every kind other than 0 and 1 opens the exit-flow dialog that
                // CountriesScreenAction kind 0 closes.
                screen.viewModel.value = screen.viewModel.value.copy(isExitFlowDialogVisible = true)
            }
        }
    }
}
