/*
 * Runs one of two navigation steps on the screen's view model navigator, chosen by an int code.
 */
package app.belnevia

import functional.Action
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.jo.bankcardsdistribution.cardverification.BelneViaScreen

internal class BelneViaScreenAction(
    val screen: BelneViaScreen,
    val action: Int
) : Action<Unit> {
    override fun invoke() {
        // Only ACTION_CLOSE_SCREEN (0) navigates up. Every other code, ACTION_EXIT_FLOW (1)
        // included, pops back to joVerificationMethodScreen.
        when (action) {
            ACTION_CLOSE_SCREEN -> screen.viewModel.navigator.navigateUp()
            else -> screen.viewModel.navigator.popBackStack(R.id.joVerificationMethodScreen, false)
        }
    }

    companion object {
        const val ACTION_CLOSE_SCREEN = 0
        const val ACTION_EXIT_FLOW = 1
    }
}
