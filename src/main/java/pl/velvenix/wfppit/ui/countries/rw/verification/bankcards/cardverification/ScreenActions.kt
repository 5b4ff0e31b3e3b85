package pl.velvenix.wfppit.ui.countries.rw.verification.bankcards.cardverification

import pl.velvenix.wfppit.productiontest.R

// 0 returns to the verification starting screen, any other index sends the result without a value
class ScreenActions(
    private val screen: RWBankCardVerificationCardLastFourScreen,
    private val index: Int,
) : () -> Unit {

    /**
     * false keeps rwVerificationStartingScreen itself on the back stack.
     */
    override fun invoke() {
        when (index) {
            0 -> screen.viewModel.navigator.popBackStack(R.id.rwVerificationStartingScreen, false)
            else -> screen.viewModel.sendResult(null)
        }
    }

}
