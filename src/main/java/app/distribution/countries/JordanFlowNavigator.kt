/*
 * Resolves a FlowType to a NavigationEvent by ordinal. Ordinals 2, 3 and 7 each open a separate
 * screen for this country, 0, 10 and 11 use the shared FlowDestinations events, and every other
 * ordinal throws through error(). The return and cancel variants come straight from
 * TeldaTixDirections.
 */
package app.distribution.countries

import app.teldatix.menu.CardFlowProvider
import app.navigation.NavigationEvent
import pl.velvenix.wfppit.FlowDestinations
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.FlowType
import pl.velvenix.wfppit.ui.teldatix.cards.TeldaTixDirections

class JordanFlowNavigator : CardFlowProvider {

    override fun getFlow(flowType: FlowType): NavigationEvent {
        // Flow types are matched by their position in FlowType.
        return when (flowType.ordinal) {
            0 -> FlowDestinations.defaultFlow()

            // Unlike the Nigeria navigator, ordinals 2 and 3 open separate destinations here.
            2 -> NavigationEvent(R.id.showJOBankCardTeldaTixNavigation)
            3 -> NavigationEvent(R.id.showJOPinTeldaTixNavigation)

            7 -> NavigationEvent(R.id.showJOVerificationFlowNavigation)

            10 -> FlowDestinations.cancelFlow()
            11 -> FlowDestinations.returnFlow()

            else -> error("This feature is not available in this country")
        }
    }

    override fun getDefaultFlow(): NavigationEvent = TeldaTixDirections.returnScannerScreen()

    override fun getAlternativeFlow(): NavigationEvent = TeldaTixDirections.cancelDistributionScannerScreen()

}
