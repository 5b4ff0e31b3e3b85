package app.distribution.countries

import app.teldatix.menu.CardFlowProvider
import app.navigation.NavigationEvent
import pl.velvenix.wfppit.FlowDestinations
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.session.FlowType
import pl.velvenix.wfppit.ui.teldatix.cards.TeldaTixDirections

class SyriaFlowResolver
constructor(
    private val userSessionReader: AuthSessionSource,
) : CardFlowProvider {
    // Routes by the position of the flow type within FlowType.
    override fun getFlow(flowType: FlowType): NavigationEvent = when (flowType.ordinal) {
        // Ordinals 2 and 3 depend on the payment subtype last stored in the session. Only
        // SCOPECARD reaches a card flow, and any other value falls back to the common card screens
        // instead of throwing.
        2 -> if (userSessionReader.lastPaymentSubType == PaymentInstrumentSubType.SCOPECARD) {
            NavigationEvent(R.id.showSyriaScopecardsTeldaTix)
        } else {
            FlowDestinations.reportFlow()
        }
        3 -> if (userSessionReader.lastPaymentSubType == PaymentInstrumentSubType.SCOPECARD) {
            NavigationEvent(R.id.showSyriaScopecardsPinsTeldaTix)
        } else {
            FlowDestinations.reportFlow()
        }
        // Ordinals 1, 4 and 5 always go to the common card screens. Any ordinal not listed here, such as
        // 6, 8 or 9, throws.
        1 -> FlowDestinations.reportFlow()
        0 -> FlowDestinations.defaultFlow()
        4 -> FlowDestinations.reportFlow()
        // Ordinal 7 is independent of the payment subtype.
        7 -> NavigationEvent(R.id.showSYMainVerificationFlow)
        5 -> FlowDestinations.reportFlow()
        10 -> FlowDestinations.cancelFlow()
        11 -> FlowDestinations.returnFlow()
        else -> throw IllegalStateException("This feature is not available in this country")
    }

    override fun getDefaultFlow(): NavigationEvent = TeldaTixDirections.returnScannerScreen()
    override fun getAlternativeFlow(): NavigationEvent = TeldaTixDirections.cancelDistributionScannerScreen()
}
