/*
 * Routes a FlowType to a NavigationEvent by enum ordinal. Only ordinal 2 opens a screen specific
 * to this country, and 0, 10 and 11 go to the shared FlowDestinations events.
 */
package app.distribution.countries

import app.teldatix.menu.CardFlowProvider
import app.navigation.NavigationEvent
import pl.velvenix.wfppit.FlowDestinations
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.FlowType
import pl.velvenix.wfppit.ui.teldatix.cards.TeldaTixDirections

class GuatemalaFlowNavigator : CardFlowProvider {

    override fun getFlow(flowType: FlowType): NavigationEvent {
        // Flow types are matched by their position in FlowType.
        return when (flowType.ordinal) {
            0 -> FlowDestinations.defaultFlow()

            2 -> NavigationEvent(R.id.showGuatemalaPrirotroTeldaTix)

            10 -> FlowDestinations.cancelFlow()
            // Any ordinal not listed, such as 1, reaches error() and throws IllegalStateException,
            // so a caller that passes another flow gets an exception instead of an event.
            11 -> FlowDestinations.returnFlow()

            else -> error("This feature is not available in this country")
        }
    }

    override fun getDefaultFlow(): NavigationEvent = TeldaTixDirections.returnScannerScreen()

    override fun getAlternativeFlow(): NavigationEvent = TeldaTixDirections.cancelDistributionScannerScreen()

}
