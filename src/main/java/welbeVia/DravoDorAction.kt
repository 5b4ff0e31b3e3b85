package welbeVia

import functional.Action
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.welbevia.TEZINLIWelbeViaScreen

/**
 * [actionId] 0 opens the add-witness screen, any other value goes back to the verification method screen.
 */
class DravoDorAction(
    private val screen: TEZINLIWelbeViaScreen,
    private val actionId: Int
) : Action<Unit>, () -> Unit {

    /**
     * Only 0 opens the add-witness screen. Any other value pops the screens above the verification
     * method screen, which stays because inclusive is false.
     */
    override fun invoke() {
        when (actionId) {
            0 -> screen.viewModel.navigator.navigate(
                WelbeViaScreenDirections.showDravoDorScreen(screen.viewModel.cardTeldaTixData)
            )
            else -> screen.viewModel.navigator.popBackStack(
                R.id.tezinliVerificationMethodScreen,
                false
            )
        }
    }
}
