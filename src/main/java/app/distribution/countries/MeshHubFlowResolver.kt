package app.distribution.countries

import androidx.activity.b_2
import app.teldatix.menu.CardFlowProvider
import app.navigation.NavigationEvent
import kotlin.collections.f0_2
import kotlin.collections.t_2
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
        // A sub-flow already stored in the session wins. Otherwise a permission set with a single
        // variant decides. FOOD is checked before LNS, so a stored LNS sub-flow still loses if the
        // permissions hold only FOOD.
        8 -> {
            when {
                userSessionReader.subFlowType == SubFlowType.FOOD || hasSingleVariant(
                    TransactionVariant.FOOD,
                ) -> {
                    // Writing FOOD back makes the first condition match on later calls, even if
                    // the permissions change.
                    userSessionReader.subFlowType = SubFlowType.FOOD
                    b_2.m(FlowDestinations.Companion, R.id.showPSFoodTeldaTixNavigation)
                }
                userSessionReader.subFlowType == SubFlowType.LNS || hasSingleVariant(
                    TransactionVariant.LNS,
                ) -> {
                    // Stored for the same reason as FOOD above.
                    userSessionReader.subFlowType = SubFlowType.LNS
                    b_2.m(FlowDestinations.Companion, R.id.showZenleNixFlowNavigation)
                }
                else -> {
                    // With no sub-flow chosen, subFlowType is left untouched. The result of f0_2.b
                    // on the permissions picks the initial screen or the main flow.
                    f0_2.b(userSessionReader.permissions).run {
                        if (this) {
                            b_2.m(FlowDestinations.Companion, R.id.showMeshHubInitialScreen)
                        } else {
                            b_2.m(FlowDestinations.Companion, R.id.showPSMainTeldaTixNavigation)
                        }
                    }
                }
            }
        }
        0 -> FlowDestinations.BackScreen()
        10 -> FlowDestinations.HomeScreen()
        // Ordinal 2 goes to AlternativeScreen here rather than to a card flow.
        2 -> FlowDestinations.AlternativeScreen()
        11 -> FlowDestinations.UnsupportedScreen()
        else -> throw IllegalStateException("This feature is not available in this country")
    }

    // Compares against variantName, not the enum value itself.
    fun hasSingleVariant(variant: TransactionVariant): Boolean = TransactionVariant.variantsOf(userSessionReader.permissions).let { it.d() == 1 && t_2.y(it) == variant.variantName }

    override val defaultFlow: NavigationEvent
        get() = TeldaTixDirections.ReturnScannerScreen()
    override val alternativeFlow: NavigationEvent
        get() = TeldaTixDirections.CancelDistributionScannerScreen()
}
