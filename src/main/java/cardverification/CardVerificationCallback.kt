/*
 * Runs one of three back or exit actions on a card-verification screen, chosen by the index given
 * at construction.
 */
package cardverification

import pl.velvenix.wfppit.mvvm.currentState
import pl.velvenix.wfppit.mvvm.setState
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.cf.pridatia.cardverification.CFCardVerificationScreen

class CardVerificationCallback(private val screen: CFCardVerificationScreen, private val index: Int) : () -> Unit {
    override fun invoke() {
        when (index) {
            0 -> screen.viewModel.navigator.popBackStack(R.id.cfVerificationMethodScreen, false)
            1 -> screen.viewModel.navigator.navigateUp()
            else -> {
                val viewModel = screen.viewModel
                viewModel.setState(viewModel.currentState().copy(isExitFlowDialogVisible = true))
            }
        }
    }
}
