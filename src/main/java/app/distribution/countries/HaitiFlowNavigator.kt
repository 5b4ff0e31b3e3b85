/*
 * Maps a FlowType to the next NavigationEvent by its ordinal. Ordinal 2 opens a screen defined for
 * this country by resource id, and 0, 10 and 11 defer to FlowDestinations.
 */
package app.distribution.countries

import app.teldatix.menu.CardFlowProvider
import app.navigation.NavigationEvent
import pl.velvenix.wfppit.FlowDestinations
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.FlowType
import pl.velvenix.wfppit.ui.teldatix.cards.TeldaTixDirections

class HaitiFlowNavigator : CardFlowProvider {

    override fun getFlow(flowType: FlowType): NavigationEvent {
        // Flow types are matched by their position in FlowType.
        return when (flowType.ordinal) {
            0 -> FlowDestinations.defaultFlow()

            2 -> NavigationEvent(R.id.showHaitiScopecardsTeldaTix)

            10 -> FlowDestinations.cancelFlow()
            11 -> FlowDestinations.returnFlow()

            else -> error("This feature is not available in this country")
        }
    }

    /**
     * The return and cancel events take no input, so each call gives the same event whatever the
     * session holds; only getFlow varies with its argument.
     */
    override fun getDefaultFlow(): NavigationEvent = TeldaTixDirections.returnScannerScreen()

    override fun getAlternativeFlow(): NavigationEvent = TeldaTixDirections.cancelDistributionScannerScreen()

}
