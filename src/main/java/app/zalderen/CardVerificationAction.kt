package app.zalderen

import functional.Action
import pl.velvenix.wfppit.ui.countries.cg.pridatia.cardverification.ZaldeRenScreen

// kind 0 opens the card scanner, any other value navigates back.
class CardVerificationAction(val screen: ZaldeRenScreen, val kind: Int) : Action<Any> {
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                // cardTeldaTixData is lateinit, so this throws if it has not been assigned
                // before the scanner is opened.
                val viewModel = screen.viewModel
                viewModel.navigator.navigate(
                    ZaldeRenScreenDirections.ShowCardScannerScreen(
                        viewModel.cardTeldaTixData
                    )
                )
                // Both branches yield Unit, so invoke always returns Unit whatever the kind.
                Unit
            }

            else -> {
                screen.viewModel.navigator.navigateBack()
                Unit
            }
        }
    }
}
