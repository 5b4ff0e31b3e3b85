package app.distribution.countries

import androidx.activity.b_2
import app.teldatix.menu.CardFlowProvider
import app.navigation.NavigationEvent
import kotlin.collections.f0_2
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
        // SCOPECARD and SCOPECARD_LIGHT share one screen and SIMCARD has its own. Any other
        // subtype throws the same IllegalStateException as an unknown ordinal.
        2 -> when {
            userSessionReader.lastPaymentSubType == PaymentInstrumentSubType.SCOPECARD || userSessionReader.lastPaymentSubType == PaymentInstrumentSubType.SCOPECARD_LIGHT -> {
                b_2.m(FlowDestinations.Companion, R.id.showChadScopecardsDistributionScreen)
            }
            userSessionReader.lastPaymentSubType == PaymentInstrumentSubType.SIMCARD -> {
                b_2.m(FlowDestinations.Companion, R.id.showChadSimcardsTeldaTix)
            }
            else -> throw IllegalStateException("This feature is not available in this country")
        }
        0 -> FlowDestinations.BackScreen()
        10 -> FlowDestinations.HomeScreen()
        // When f0_2.b on the permissions is true, the mesh hub initial screen opens and
        // subFlowType keeps its current value.
        8 -> {
            if (f0_2.b(userSessionReader.permissions)) {
                b_2.m(FlowDestinations.Companion, R.id.showMeshHubInitialScreen)
            } else {
                // FOOD is stored in the session before the food screen's event is returned. A
                // stale sub-flow therefore never remains on this path.
                userSessionReader.subFlowType = SubFlowType.FOOD
                b_2.m(FlowDestinations.Companion, R.id.showChadFoodDistributionScreen)
            }
        }
        11 -> FlowDestinations.UnsupportedScreen()
        else -> throw IllegalStateException("This feature is not available in this country")
    }

    override val defaultFlow: NavigationEvent
        get() = TeldaTixDirections.ReturnScannerScreen()
    override val alternativeFlow: NavigationEvent
        get() = TeldaTixDirections.CancelDistributionScannerScreen()
}
