/*
 * Resolves a FlowType by its ordinal and, for ordinal 2, also by the payment instrument subtype
 * last stored in the AuthSessionSource. SCOPECARD and SCOPECARD_LIGHT share one screen, SIMCARD
 * opens another, and any other subtype throws just as an unsupported ordinal does. The return and
 * cancel events never look at the session.
 */
package app.distribution.countries

import app.teldatix.menu.CardFlowProvider
import app.navigation.NavigationEvent
import pl.velvenix.wfppit.FlowDestinations
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.session.FlowType
import pl.velvenix.wfppit.ui.teldatix.cards.TeldaTixDirections

class MaliFlowNavigator(
    private val userSessionReader: AuthSessionSource,
) : CardFlowProvider {

    override fun getFlow(flowType: FlowType): NavigationEvent {
        // Flow types are matched by their position in FlowType.
        return when (flowType.ordinal) {
            0 -> FlowDestinations.defaultFlow()

            // Example: with lastPaymentSubType set to SIMCARD, the first test fails and the second
            // matches. With a subtype outside these three, error() throws IllegalStateException
            // even though ordinal 2 is supported.
            2 -> {
                if (userSessionReader.lastPaymentSubType == PaymentInstrumentSubType.SCOPECARD ||
                    userSessionReader.lastPaymentSubType == PaymentInstrumentSubType.SCOPECARD_LIGHT) {
                    NavigationEvent(R.id.showMaliScopecardsDistributionScreen)
                } else if (userSessionReader.lastPaymentSubType == PaymentInstrumentSubType.SIMCARD) {
                    NavigationEvent(R.id.showMaliSimcardsDistributionScreen)
                } else {
                    error("This feature is not available in this country")
                }
            }

            10 -> FlowDestinations.cancelFlow()
            11 -> FlowDestinations.returnFlow()

            else -> error("This feature is not available in this country")
        }
    }

    override fun getDefaultFlow(): NavigationEvent = TeldaTixDirections.returnScannerScreen()

    override fun getAlternativeFlow(): NavigationEvent = TeldaTixDirections.cancelDistributionScannerScreen()

}
