/*
 * Turns a navigation step for PELorraTraScreen into a callable action: STEP_BACK goes back, and
 * any other value opens peVerificationMethodScreen.
 */
package pe.lorratra

import functional.Action
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.pe.pridatia.lorratra.PELorraTraScreen

class ScreenNavigationAction(val screen: PELorraTraScreen, val screenNavigationStep: Int) : Action<Unit>, () -> Unit {
    companion object {
        const val STEP_BACK = 0
    }

    override operator fun invoke() {
        // Any step other than 0, for example 1, opens the verification method screen.
        when (screenNavigationStep) {
            STEP_BACK -> screen.viewModel.navigator.goBack()
            else -> screen.viewModel.navigator.navigate(R.id.peVerificationMethodScreen, false)
        }
    }
}
