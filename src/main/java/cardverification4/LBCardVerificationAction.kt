/*
 * Runs one of three navigation steps for the card verification screen, chosen by the index the
 * action was built with.
 */
package cardverification4

import functional.Action
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.lb.pridatia.cardverification.LBCardVerificationScreen

class LBCardVerificationAction(private val scope: LBCardVerificationScreen, private val index: Int) : Action<Unit> {
    override fun invoke() {
        when {
            // Index 0 pops back to the verification method screen and keeps that screen (inclusive
            // is false). Index 1 goes back one step. Any other value, such as 2 or -1, opens the
            // card scanner with the view model's flow data, which must already be set.
            index == 0 ->scope.viewModel.navigator.popBackStack(
                R.id.lbSCLVerificationMethodScreen,
                false)
            index == 1 ->scope.viewModel.navigator.navigateBack()
            else -> scope.viewModel.navigator.navigate(
                LBCardVerificationDirections.showCardScannerScreen(
                    scope.viewModel.cardTeldaTixData
                )
            )
        }
    }
}
