/*
 * Defines the navigation actions a country's card flow offers. It has shared defaults that
 * implementers may override and a per-FlowType action they must supply.
 */
package app.teldatix.menu

import androidx.navigation.ActionOnlyNavDirections
import pl.velvenix.wfppit.session.FlowType
import pl.velvenix.wfppit.ui.teldatix.cards.TeldaTixDirections

/**
 * provides default and alternative pathways
 */
interface CardFlowProvider {
    fun getDefaultFlow(): ActionOnlyNavDirections {
        return TeldaTixDirections.returnScannerScreen()
    }

    /**
     * Default secondary path, used by getSecondarySteps.
     */
    fun getAlternativeFlow(): ActionOnlyNavDirections {
        return TeldaTixDirections.cancelDistributionScannerScreen()
    }

    /**
     * Provided action for specific flow type
     */
    fun getFlow(type: FlowType): ActionOnlyNavDirections
}
