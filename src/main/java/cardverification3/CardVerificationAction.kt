/*
 * Turns a numeric actionId into a call on the screen view model's navigator and returns Unit from
 * either branch. Branch 0 reads cardTeldaTixData, so that field must already be set.
 */
package cardverification3

import functional.Action
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.cardverification.TEZINLICardVerificationScreen

class CardVerificationAction(
    val screen: TEZINLICardVerificationScreen,
    val actionId: Int
) : Action<Any> {
    // Action 0 opens the card scanner; every other action navigates back.
    override fun invoke(): Any {
        when (actionId) {
            0 ->
                screen.viewModel.navigator.navigate(CardVerificationDirections.showCardScannerAction(screen.viewModel.cardTeldaTixData))
            else ->
                screen.viewModel.navigator.navigateBack()
        }
        return Unit
    }
}
