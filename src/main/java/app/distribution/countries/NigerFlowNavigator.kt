/*
 * Maps a FlowType to a NavigationEvent by ordinal. Ordinals 7 and 2 open this country's own
 * screens, 0, 10 and 11 go to FlowDestinations, and the rest throw. The return and cancel
 * overrides give fixed TeldaTixDirections events.
 */
package app.distribution.countries

import app.teldatix.menu.CardFlowProvider
import app.navigation.NavigationEvent
import pl.velvenix.wfppit.FlowDestinations
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.FlowType
import pl.velvenix.wfppit.ui.teldatix.cards.TeldaTixDirections

class NigerFlowNavigator : CardFlowProvider {

    override fun getFlow(flowType: FlowType): NavigationEvent {
        // Flow types are matched by their position in FlowType.
        return when (flowType.ordinal) {
            0 -> FlowDestinations.defaultFlow()

            // Branch order in this when has no effect, since each ordinal is a distinct constant;
            // listing 7 first gives it no precedence.
            7 -> {
                NavigationEvent(R.id.showNigerVerificationFlow)
            }

            2 -> {
                NavigationEvent(R.id.showNigerPridaTiaScreen)
            }

            10 -> FlowDestinations.cancelFlow()
            11 -> FlowDestinations.returnFlow()

            else -> error("This feature is not available in this country")
        }
    }

    override fun getDefaultFlow(): NavigationEvent = TeldaTixDirections.returnScannerScreen()

    override fun getAlternativeFlow(): NavigationEvent = TeldaTixDirections.cancelDistributionScannerScreen()

}
