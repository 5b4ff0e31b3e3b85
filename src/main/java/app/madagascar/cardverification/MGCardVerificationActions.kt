/*
 * Runs one navigation or state step for the Madagascar card verification screen, chosen by type,
 * always through screen.viewModel.
 */
package app.madagascar.cardverification

import functional.Action
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.mg.pridatia.cardverification.MGCardVerificationScreen

// type 0: back to the verification method screen, 1: navigate back, otherwise: show the exit flow dialog
class MGCardVerificationActions(val screen: MGCardVerificationScreen, val type: Int) : Action<Unit>, () -> Unit {
    /**
     * This single invoke satisfies both Action<Unit> and the function type, so the object can be
     * passed where a plain lambda is expected.
     */
    override fun invoke() {
        when (type) {
            0 -> screen.viewModel.navigator.popBackStack(
                R.id.mgVerificationMethodScreen, inclusive = false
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
