/*
 * Chooses navigation targets from the FlowType ordinal and, in three places, from the payment
 * instrument subtype last recorded in the AuthSessionSource. Only SCOPECARD_LIGHT leads to this
 * country's own screens. Other subtypes fall back to the report flow or to the generic
 * TeldaTixDirections scanner events. The subtype is read on every call, so each result follows
 * whatever the session holds at that moment.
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

class LebanonFlowNavigator(
    private val userSessionReader: AuthSessionSource,
) : CardFlowProvider {

    override fun getFlow(flowType: FlowType): NavigationEvent {
        // Flow types are matched by their position in FlowType.
        return when (flowType.ordinal) {
            0 -> FlowDestinations.defaultFlow()

            // Any subtype other than SCOPECARD_LIGHT takes the report flow here instead of
            // throwing.
            2 -> {
                if (userSessionReader.lastPaymentSubType == PaymentInstrumentSubType.SCOPECARD_LIGHT) {
                    NavigationEvent(R.id.showLebanonScopecardsTeldaTix)
                } else {
                    FlowDestinations.reportFlow()
                }
            }

            10 -> FlowDestinations.cancelFlow()

            11 -> FlowDestinations.returnFlow()

            // These ordinals are accepted rather than rejected, but they only lead to the report
            // flow, whatever the subtype.
            1, 3,
            4, 5 -> FlowDestinations.reportFlow()

            else -> error("This feature is not available in this country")
        }
    }

    override fun getDefaultFlow(): NavigationEvent {
        return if (userSessionReader.lastPaymentSubType == PaymentInstrumentSubType.SCOPECARD_LIGHT) {
            NavigationEvent(R.id.showLBReturnScannerScreen)
        } else {
            TeldaTixDirections.returnScannerScreen()
        }
    }

    override fun getAlternativeFlow(): NavigationEvent {
        return if (userSessionReader.lastPaymentSubType == PaymentInstrumentSubType.SCOPECARD_LIGHT) {
            NavigationEvent(R.id.showLBCancelDistributionScannerScreen)
        } else {
            TeldaTixDirections.cancelDistributionScannerScreen()
        }
    }
}
