/*
 * Looks up the NavigationEvent for a FlowType by ordinal. Ordinal 2 opens a screen defined for
 * this country by resource id, 0, 10 and 11 go to FlowDestinations, and other ordinals throw.
 */
package app.distribution.countries

import app.teldatix.menu.CardFlowProvider
import app.navigation.NavigationEvent
import pl.velvenix.wfppit.FlowDestinations
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.FlowType
import pl.velvenix.wfppit.ui.teldatix.cards.TeldaTixDirections

class MadagascarFlowNavigator : CardFlowProvider {
    override fun getFlow(flowType: FlowType): NavigationEvent {
        // Flow types are matched by their position in FlowType.
        return when (flowType.ordinal) {
            0 -> FlowDestinations.defaultFlow()

            2 -> NavigationEvent(R.id.showMGScopecardsDistributionScreen)

            10 -> FlowDestinations.cancelFlow()
            11 -> FlowDestinations.returnFlow()

            else -> error("This feature is not available in this country")
        }
    }

    /**
     * Both fallback events are constant and need no session, unlike the Lebanon navigator, which
     * checks the payment subtype first.
     */
    override fun getDefaultFlow(): NavigationEvent = TeldaTixDirections.returnScannerScreen()

    override fun getAlternativeFlow(): NavigationEvent = TeldaTixDirections.cancelDistributionScannerScreen()
}
