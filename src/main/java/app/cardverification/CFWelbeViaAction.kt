/*
 * Runs one navigation or dialog step on the screen's view model when invoked, chosen by kind each
 * time, and returns Unit in every branch.
 */
package app.cardverification

import functional.Action
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.cf.pridatia.welbevia.CFWelbeViaScreen

// Screen callbacks; kind 0 returns to the verification method screen, 1 goes back, others show the exit dialog.
class CFWelbeViaAction(
    val dissimulationScreen: CFWelbeViaScreen,
    val kind: Int
) : Action<Any> {
    override fun invoke(): Any = when (kind) {
        0 -> {
            // With inclusive false the verification method screen stays on the stack and becomes
            // the top destination.
            dissimulationScreen.viewModel.navigator.popBackStack(
                R.id.cfVerificationMethodScreen, false
            )
            Unit
        }
        1 -> {
            dissimulationScreen.viewModel.navigator.navigateBack()
            Unit
        }
        else -> {
            val viewModel = dissimulationScreen.viewModel
            // Copying the current state changes only the dialog flag and keeps every other field
            // as it was.
            viewModel.updateState(viewModel.currentState().copy(isExitFlowDialogVisible = true))
            Unit
        }
    }
}
