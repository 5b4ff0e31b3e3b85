/*
 * Turns one of three card verification screen actions into a no-argument callable, chosen by kind.
 * Kind 0 pops the back stack to haitiVerificationMethodScreen, kind 1 goes back one step, and any
 * other value shows the exit-flow dialog.
 */
package app.haiti.cardflow

import functional.Action
import pl.velvenix.wfppit.mvvm.viewState
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.ht.pridatia.cardverification.HTCardVerificationScreen

class HTCardVerificationScreenCallback(
    private val screen: HTCardVerificationScreen,
    private val kind: Int
) : Action<Unit>, () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                screen.viewModel.navigator.popBackStack(
                    R.id.haitiVerificationMethodScreen,
                    false
                )
            }
            1 -> {
                screen.viewModel.navigator.navigateBack()
            }
            else -> {
                // Only the dialog flag changes; copy carries every other field of the current
                // state over unchanged.
                screen.viewModel.viewState = screen.viewModel.viewState.copy(
                    isExitFlowDialogVisible = true
                )
            }
        }
    }
}
