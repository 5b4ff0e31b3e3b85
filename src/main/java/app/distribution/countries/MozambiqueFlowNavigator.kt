/*
 * Picks the NavigationEvent for a FlowType by ordinal. Ordinal 2 also branches on the last payment
 * instrument subtype read from the AuthSessionSource, and ordinal 6 opens an extra screen for this
 * country. Unsupported ordinals throw IllegalStateException, and so does ordinal 2 with a subtype
 * other than SCOPECARD, SCOPECARD_LIGHT or SIMCARD.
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

class MozambiqueFlowNavigator(
    private val userSessionReader: AuthSessionSource,
) : CardFlowProvider {

    override fun getFlow(flowType: FlowType): NavigationEvent {
        // Flow types are matched by their position in FlowType.
        return when (flowType.ordinal) {
            0 -> FlowDestinations.defaultFlow()

            // The subtype is read from the session at call time, so the same FlowType can lead to
            // different screens from one call to the next.
            2 -> {
                if (userSessionReader.lastPaymentSubType == PaymentInstrumentSubType.SCOPECARD ||
                    userSessionReader.lastPaymentSubType == PaymentInstrumentSubType.SCOPECARD_LIGHT) {
                    NavigationEvent(R.id.showMozambiqueScopecardsDistributionScreen)
                } else if (userSessionReader.lastPaymentSubType == PaymentInstrumentSubType.SIMCARD) {
                    NavigationEvent(R.id.showMozambiqueSimcardsTeldaTix)
                } else {
                    error("This feature is not available in this country")
                }
            }

            // Ordinal 6 needs no session check, unlike ordinal 2.
            6 -> NavigationEvent(R.id.showMozambiquePhoneNumberUpdateFlow)

            10 -> FlowDestinations.cancelFlow()
            11 -> FlowDestinations.returnFlow()

            else -> error("This feature is not available in this country")
        }
    }

    override fun getDefaultFlow(): NavigationEvent = TeldaTixDirections.returnScannerScreen()

    override fun getAlternativeFlow(): NavigationEvent = TeldaTixDirections.cancelDistributionScannerScreen()

}
