/*
 * Supplies the fallback CardFlowProvider mapping, with no session dependency and no
 * country-specific screens. getFlow lists ordinals 0 to 11 explicitly: most lead to shared
 * FlowDestinations, four throw with a feature-specific message, and anything higher falls through
 * to NoWhenBranchMatchedException.
 */
package app.distribution.countries

import androidx.navigation.ActionOnlyNavDirections
import app.teldatix.menu.CardFlowProvider
import kotlin.NoWhenBranchMatchedException
import pl.velvenix.wfppit.FlowDestinations
import pl.velvenix.wfppit.session.FlowType
import pl.velvenix.wfppit.ui.teldatix.cards.TeldaTixDirections

/**
 * Default implementation of CardFlowProvider.
 */
class DefaultFlowProvider : CardFlowProvider {

    override fun getDefaultFlow(): ActionOnlyNavDirections {
        return TeldaTixDirections.returnScannerScreen()
    }

    override fun getAlternativeFlow(): ActionOnlyNavDirections {
        return TeldaTixDirections.cancelDistributionScannerScreen()
    }

    override fun getFlow(flowType: FlowType): ActionOnlyNavDirections {
        // Branches are keyed by FlowType ordinal
        return when (flowType.ordinal) {
            0 -> FlowDestinations.defaultFlow()

            // Ordinals 1 through 5 all resolve to the same report flow.
            1 -> FlowDestinations.reportFlow()

            2 -> FlowDestinations.reportFlow()

            3 -> FlowDestinations.reportFlow()

            4 -> FlowDestinations.reportFlow()

            5 -> FlowDestinations.reportFlow()

            // Ordinals 6 to 9 each throw an IllegalStateException naming the feature, unlike the
            // generic message used by the country providers.
            6 -> throw IllegalStateException("Phone Modification is not available in this country")

            7 -> throw IllegalStateException("Verification is not available in this country")

            8 -> throw IllegalStateException("Disbursement Distribution is not available in this country")

            9 -> throw IllegalStateException("Disbursement Final Check is not available in this country")

            10 -> FlowDestinations.cancelFlow()
            // Ordinals past 11 raise NoWhenBranchMatchedException, a RuntimeException that is not
            // an IllegalStateException, so handlers catching only the latter will not catch it.
            11 -> FlowDestinations.returnFlow()
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
