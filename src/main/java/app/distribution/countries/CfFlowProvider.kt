/*
 * Supplies navigation actions for the CF card distribution menu, reading the payment subtype last
 * stored in the injected AuthSessionSource to decide whether ordinal 2 is allowed. Default and
 * alternative flows reuse the shared TeldaTixDirections scanner screens, and getFlow keys on
 * FlowType ordinals.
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

class CfFlowProvider(val sessionReader: AuthSessionSource) : CardFlowProvider {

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
                    // SCOPECARD and SCOPECARD_LIGHT lead to the same screen and any other subtype
                    // throws, so ordinal 2 works only after the session has recorded one of these
                    // two. No other ordinal reads the session.
                    sessionReader.lastPaymentSubType == PaymentInstrumentSubType.SCOPECARD -> ActionOnlyNavDirections(R.id.showCFScopecardsTeldaTix)
                    sessionReader.lastPaymentSubType == PaymentInstrumentSubType.SCOPECARD_LIGHT -> ActionOnlyNavDirections(R.id.showCFScopecardsTeldaTix)
                    else -> throw IllegalStateException( "This feature is not available in this country")
                }
            }
            10 -> FlowDestinations.cancelFlow()
            11 -> FlowDestinations.returnFlow()
            else -> throw IllegalStateException("This feature is not available in this country")
        }
    }
}
