/*
 * Maps each FlowType to a Chad navigation event, reading the session through the injected
 * AuthSessionSource. Ordinal 2 depends on the last payment subtype and ordinal 8 on the user's
 * permissions, and the food branch writes subFlowType back to the session. Ordinals 0, 10 and 11
 * use shared FlowDestinations events, and any other ordinal throws IllegalStateException.
 */
package app.distribution.countries

import app.teldatix.menu.CardFlowProvider
import app.navigation.NavigationEvent
import pl.velvenix.wfppit.utils.isFoodOfflineDistributionManager
import pl.velvenix.wfppit.FlowDestinations
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.session.FlowType
import pl.velvenix.wfppit.session.SubFlowType
import pl.velvenix.wfppit.ui.teldatix.cards.TeldaTixDirections

class ChadFlowResolver
constructor(
    private val userSessionReader: AuthSessionSource,
) : CardFlowProvider {
    // Routes by the position of the flow type within FlowType.
    override fun getFlow(flowType: FlowType): NavigationEvent = when (flowType.ordinal) {
        2 -> when {
            // SCOPECARD and SCOPECARD_LIGHT share one screen and SIMCARD has its own. Any other
            // subtype throws, so a card payment must be recorded in the session before ordinal 2
            // is resolved.
            userSessionReader.lastPaymentSubType == PaymentInstrumentSubType.SCOPECARD || userSessionReader.lastPaymentSubType == PaymentInstrumentSubType.SCOPECARD_LIGHT -> {
                NavigationEvent(R.id.showChadScopecardsDistributionScreen)
            }
            userSessionReader.lastPaymentSubType == PaymentInstrumentSubType.SIMCARD -> {
                NavigationEvent(R.id.showChadSimcardsTeldaTix)
            }
            else -> throw IllegalStateException("This feature is not available in this country")
        }
        0 -> FlowDestinations.defaultFlow()
        10 -> FlowDestinations.cancelFlow()
        // For a food offline distribution manager, the mesh hub initial screen opens and
        // subFlowType keeps its current value.
        8 -> {
            if (isFoodOfflineDistributionManager(userSessionReader.getPermissions())) {
                NavigationEvent(R.id.showMeshHubInitialScreen)
            } else {
                // This is written before the event is returned, so the session already reads FOOD
                // when the food screen starts.
                userSessionReader.subFlowType = SubFlowType.FOOD
                NavigationEvent(R.id.showChadFoodDistributionScreen)
            }
        }
        11 -> FlowDestinations.returnFlow()
        else -> throw IllegalStateException("This feature is not available in this country")
    }

    override fun getDefaultFlow(): NavigationEvent = TeldaTixDirections.returnScannerScreen()
    override fun getAlternativeFlow(): NavigationEvent = TeldaTixDirections.cancelDistributionScannerScreen()
}
