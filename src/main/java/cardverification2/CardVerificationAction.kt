/*
 * Runs one of two navigation steps chosen by kind. A kind of 0 opens the card scanner with the
 * view model's flow data, and any other value goes back.
 */
package cardverification2

import functional.Action
import pl.velvenix.wfppit.ui.countries.co.pridatia.cardverification.COCardVerificationScreen

class CardVerificationAction(val screen: COCardVerificationScreen, val kind: Int) : Action<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                val viewModel = screen.viewModel
                // Reading cardTeldaTixData throws if it has not been assigned yet, because it is
                // lateinit.
                viewModel.navigator.navigate(CardVerificationDirections.ShowCardScannerScreen(viewModel.cardTeldaTixData))
            }
            else -> {
                val viewModel = screen.viewModel
                viewModel.navigator.goBack()
            }
        }
    }
}
