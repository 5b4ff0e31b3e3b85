package app.distribution.countries

import app.teldatix.menu.CardFlowProvider
import app.navigation.NavigationEvent
import pl.velvenix.wfppit.utils.isSimCardsOfflineDistributionManager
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
                NavigationEvent(R.id.showTemplateScopecardsTeldaTix)
            }
            userSessionReader.lastPaymentSubType == PaymentInstrumentSubType.SIMCARD -> {
                // This checks the SIM cards manager, where Chad and MeshHub check the food one. For it, a
                // SIMCARD payment opens the mesh hub initial screen instead of the
                // not-personalized cards flow.
                if (isSimCardsOfflineDistributionManager(userSessionReader.getPermissions())) {
                    NavigationEvent(R.id.showMeshHubInitialScreen)
                } else {
                    NavigationEvent(R.id.showTemplateGalroViaDistributionTeldaTix)
                }
            }
            userSessionReader.lastPaymentSubType == PaymentInstrumentSubType.PRIROTRO -> {
                NavigationEvent(R.id.showTemplatePrirotroTeldaTix)
            }
            else -> throw IllegalStateException("This feature is not available in this country")
        }
        0 -> FlowDestinations.defaultFlow()
        10 -> FlowDestinations.cancelFlow()
        // Ordinal 7 ignores the payment subtype.
        7 -> NavigationEvent(R.id.showTemplateMainVerificationFlow)
        11 -> FlowDestinations.returnFlow()
        else -> throw IllegalStateException("This feature is not available in this country")
    }

    // Both run on each call, building a NavigationEvent from the resource id.
    override fun getDefaultFlow(): NavigationEvent = NavigationEvent(R.id.showTEReturnScannerScreen)
    override fun getAlternativeFlow(): NavigationEvent = NavigationEvent(R.id.showTECancelDistributionScannerScreen)
}
