/*
 * Turns a button press into an action chosen by kind. 0 launches the distribute coroutine, 1 pops
 * back to lbSCLVerificationMethodScreen, and any other value navigates back.
 */
package pl.velvenix.wfppit.ui.countries.lb.pridatia.cardverificationsuccess

import pl.velvenix.wfppit.mvvm.launchCoroutine
import pl.velvenix.wfppit.productiontest.R

class SuccessScreenAction(
        private val screen: LBCardVerificationSuccessScreen,
        private val kind: Int
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                val viewModel = screen.viewModel
                // Reads screen.viewModel at press time, so the screen's view model must be set by
                // then.
                launchCoroutine(viewModel, LBCardVerificationSuccessViewModelDistribute(viewModel))
            }
            1 -> screen.viewModel.navigator.popBackStack(R.id.lbSCLVerificationMethodScreen, false)
            else -> screen.viewModel.navigator.navigateBack()
        }
    }
}
