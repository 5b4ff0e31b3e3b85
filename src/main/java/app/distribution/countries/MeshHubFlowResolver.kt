/*
 * Resolves flow types to mesh hub navigation events, choosing the event for ordinal 8 from the
 * session's subFlowType and the user's permitted transaction variants. A stored FOOD or LNS
 * sub-flow wins. Failing that, permissions with exactly one matching variant pick it, and the
 * choice is written back to subFlowType so later calls keep it. Ordinals 0, 2, 10 and 11 use
 * shared FlowDestinations events, and other ordinals throw.
 */
package app.distribution.countries

import app.teldatix.menu.CardFlowProvider
import app.navigation.NavigationEvent
import pl.velvenix.wfppit.utils.isFoodOfflineDistributionManager
import pl.velvenix.wfppit.FlowDestinations
import pl.velvenix.wfppit.domain.model.TransactionVariant
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.session.FlowType
import pl.velvenix.wfppit.session.SubFlowType
import pl.velvenix.wfppit.ui.teldatix.cards.TeldaTixDirections

class MeshHubFlowResolver
constructor(
    private val userSessionReader: AuthSessionSource,
) : CardFlowProvider {
    // Routes by the position of the flow type within FlowType.
    override fun getFlow(flowType: FlowType): NavigationEvent = when (flowType.ordinal) {
        8 -> {
            when {
                // FOOD is tested before LNS. A stored LNS sub-flow with only the FOOD variant
                // permitted still routes to food and overwrites subFlowType with FOOD.
                userSessionReader.subFlowType == SubFlowType.FOOD || hasSingleVariant(
                    TransactionVariant.FOOD,
                ) -> {
                    userSessionReader.subFlowType = SubFlowType.FOOD
                    NavigationEvent(R.id.showPSFoodTeldaTixNavigation)
                }
                userSessionReader.subFlowType == SubFlowType.LNS || hasSingleVariant(
                    TransactionVariant.LNS,
                ) -> {
                    userSessionReader.subFlowType = SubFlowType.LNS
                    NavigationEvent(R.id.showZenleNixFlowNavigation)
                }
                else -> {
                    // With no sub-flow chosen, subFlowType is left untouched. Whether the user manages
                    // offline food distributions picks the initial screen or the main flow.
                    isFoodOfflineDistributionManager(userSessionReader.getPermissions()).run {
                        if (this) {
                            NavigationEvent(R.id.showMeshHubInitialScreen)
                        } else {
                            NavigationEvent(R.id.showPSMainTeldaTixNavigation)
                        }
                    }
                }
            }
        }
        0 -> FlowDestinations.defaultFlow()
        10 -> FlowDestinations.cancelFlow()
        // Ordinal 2 goes to the common card screens here rather than to a card flow.
        2 -> FlowDestinations.reportFlow()
        11 -> FlowDestinations.returnFlow()
        else -> throw IllegalStateException("This feature is not available in this country")
    }

    // True only when exactly one variant name is permitted and it equals variant.variantName. With
    // two variants or none, both checks fail, and ordinal 8 falls to the else branch unless
    // subFlowType is already set.
    fun hasSingleVariant(variant: TransactionVariant): Boolean = TransactionVariant.variantsOf(userSessionReader.getPermissions()).let { it.size == 1 && it.first() == variant.variantName }

    override fun getDefaultFlow(): NavigationEvent = TeldaTixDirections.returnScannerScreen()
    override fun getAlternativeFlow(): NavigationEvent = TeldaTixDirections.cancelDistributionScannerScreen()
}
