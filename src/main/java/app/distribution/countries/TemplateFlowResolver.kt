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

/**
 * defaultFlow and alternativeFlow are built straight from resource ids, not from
 * TeldaTixDirections as in the other resolvers.
 */
class TemplateFlowResolver
constructor(
    private val userSessionReader: AuthSessionSource,
) : CardFlowProvider {
    // Routes by the position of the flow type within FlowType.
    override fun getFlow(flowType: FlowType): NavigationEvent = when (flowType.ordinal) {
        // Ordinal 2 branches on the last payment subtype. A subtype other than the four listed
        // throws.
        2 -> when {
            userSessionReader.lastPaymentSubType == PaymentInstrumentSubType.SCOPECARD ||
                userSessionReader.lastPaymentSubType == PaymentInstrumentSubType.SCOPECARD_LIGHT -> {
                b_2.m(FlowDestinations.Companion, R.id.showTemplateScopecardsTeldaTix)
            }
            userSessionReader.lastPaymentSubType == PaymentInstrumentSubType.SIMCARD -> {
                // This check uses f0_2.c, where Chad and MeshHub use f0_2.b. When it is true, a
                // SIMCARD payment opens the mesh hub initial screen instead of the
                // not-personalized cards flow.
                if (f0_2.c(userSessionReader.permissions)) {
                    b_2.m(FlowDestinations.Companion, R.id.showMeshHubInitialScreen)
                } else {
                    b_2.m(FlowDestinations.Companion, R.id.showTemplateGalroViaDistributionTeldaTix)
                }
            }
            userSessionReader.lastPaymentSubType == PaymentInstrumentSubType.PRIROTRO -> {
                b_2.m(FlowDestinations.Companion, R.id.showTemplatePrirotroTeldaTix)
            }
            else -> throw IllegalStateException("This feature is not available in this country")
        }
        0 -> FlowDestinations.BackScreen()
        10 -> FlowDestinations.HomeScreen()
        // Ordinal 7 ignores the payment subtype.
        7 -> b_2.m(FlowDestinations.Companion, R.id.showTemplateMainVerificationFlow)
        11 -> FlowDestinations.UnsupportedScreen()
        else -> throw IllegalStateException("This feature is not available in this country")
    }

    // Both getters run on each read, building a NavigationEvent from the resource id.
    override val defaultFlow: NavigationEvent
        get() = NavigationEvent(R.id.showTEReturnScannerScreen)
    override val alternativeFlow: NavigationEvent
        get() = NavigationEvent(R.id.showTECancelDistributionScannerScreen)
}
