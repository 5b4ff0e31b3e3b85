/*
 * Navigation callback for the welbeVia screen: when invoked, it either opens the LorraTra screen
 * in ADD mode with the screen's flow data, or navigates up.
 */
package welbeVia

import functional.Action
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.TEZINLILorraTraOperationType
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.welbevia.TEZINLIWelbeViaScreen

/**
 * [actionId] 0 opens the add-id screen, any other value navigates up.
 */
class LorraTraAction(
    private val screen: TEZINLIWelbeViaScreen,
    private val actionId: Int
) : Action<Unit>, () -> Unit {

    override fun invoke() {
        // Only 0 is special; any other id, negative ones included, takes the navigate-up branch.
        when (actionId) {
            0 -> screen.viewModel.navigator.navigate(
                WelbeViaScreenDirections.showLorraTraScreen(
                    screen.viewModel.cardTeldaTixData,
                    TEZINLILorraTraOperationType.ADD
                )
            )
            else -> screen.viewModel.navigator.navigateUp()
        }
    }
}
