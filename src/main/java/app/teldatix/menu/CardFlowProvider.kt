package app.teldatix.menu

import app.navigation.a_2
import pl.velvenix.wfppit.session.FlowType
import pl.velvenix.wfppit.ui.teldatix.cards.TeldaTixDirections

/**
 * provides default and alternative pathways
 */
interface CardFlowProvider {
    /**
     * Default and alternative pathways may be overridden per country; getFlow has no default and
     * must always be implemented.
     */
    fun getDefaultFlow(): a_2 {
        return TeldaTixDirections.returnScannerScreen()
    }

    fun getAlternativeFlow(): a_2 {
        return TeldaTixDirections.cancelDistributionScannerScreen()
    }

    /**
     * Provided action for specific flow type
     */
    fun getFlow(type: FlowType): a_2
}
