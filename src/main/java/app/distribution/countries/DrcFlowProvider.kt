/*
 * Supplies navigation actions for the DRC card distribution menu, choosing the ordinal 2 screen
 * from the payment subtype last stored in the injected AuthSessionSource. Default and alternative
 * flows reuse the shared TeldaTixDirections scanner screens, and getFlow keys on FlowType
 * ordinals, so it depends on FlowType's declaration order.
 */
package app.distribution.countries

import androidx.navigation.ActionOnlyNavDirections
import app.teldatix.menu.CardFlowProvider
import pl.velvenix.wfppit.FlowDestinations
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.session.FlowType
import pl.velvenix.wfppit.ui.teldatix.cards.TeldaTixDirections

class DrcFlowProvider(val sessionReader: AuthSessionSource) : CardFlowProvider {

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
            2 -> {
                when {
                    // SCOPECARD and SCOPECARD_LIGHT share the DRC distribution screen, SIMCARD
                    // gets the SIM cards screen, and any other subtype throws
                    // IllegalStateException.
                    sessionReader.lastPaymentSubType == PaymentInstrumentSubType.SCOPECARD -> ActionOnlyNavDirections(R.id.showDemocraticRepublicOfCongoDistributionScreen)
                    sessionReader.lastPaymentSubType == PaymentInstrumentSubType.SCOPECARD_LIGHT -> ActionOnlyNavDirections(R.id.showDemocraticRepublicOfCongoDistributionScreen)
                    sessionReader.lastPaymentSubType == PaymentInstrumentSubType.SIMCARD -> ActionOnlyNavDirections(R.id.showDemocraticRepublicOfCongoSimcardsTeldaTix)
                    else -> throw IllegalStateException( "This feature is not available in this country")
                }
            }

            // Ordinals other than 0, 2, 10 and 11 are unsupported here and throw.
            10 -> FlowDestinations.cancelFlow()
            11 -> FlowDestinations.returnFlow()
            else -> throw IllegalStateException("This feature is not available in this country")
        }
    }
}
