/*
 * Runs one navigation or state step for the Haiti screen, chosen by type; every branch reaches
 * through screen.viewModel, which must be ready before invoke.
 */
package app.haiti.welbevia

import functional.Action
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.ht.pridatia.welbevia.HTWelbeViaScreen

// type 0: back to the verification method screen, 1: navigate back, otherwise: show the exit flow dialog
class HTWelbeViaActions(val screen: HTWelbeViaScreen, val type: Int) : Action<Unit> {
    override fun invoke() {
        when (type) {
            // inclusive = false removes the screens above the verification method screen and keeps
            // that screen itself on top.
            0 -> screen.viewModel.navigator.popBackStack(
                R.id.haitiVerificationMethodScreen, inclusive = false
            )

            1 -> {
                screen.viewModel.navigator.navigateBack()
            }

            else -> {
                val viewModel = screen.viewModel
                viewModel.setValue(viewModel.getValue().copy(isExitFlowDialogVisible = true))
            }
        }
    }
}
