/*
 * Callable used as a button handler: action 0 goes back one screen, and any other value pops back
 * to the verification method screen while keeping that screen.
 */
package pl.velvenix.wfppit.ui.countries.td.simcardsdistribution.cardverificationsuccess

import pl.velvenix.wfppit.productiontest.R

class SuccessScreenAction(
    private val screen: TDSimcardsCardVerificationSuccessScreen,
    private val action: Int
) : () -> Unit {
    override fun invoke() {
        when (action) {
            0 -> screen.viewModel.navigator.goBack()
            else -> screen.viewModel.navigator.popBackStack(R.id.chadSimcardsVerificationMethodScreen, false)
        }
    }
}
