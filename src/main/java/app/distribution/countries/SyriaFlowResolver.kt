package app.distribution.countries

import androidx.activity.b_2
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
        // SCOPECARD reaches a card flow, and any other value falls back to AlternativeScreen
        // instead of throwing.
        2 -> if (userSessionReader.lastPaymentSubType == PaymentInstrumentSubType.SCOPECARD) {
            b_2.m(FlowDestinations.Companion, R.id.showSyriaScopecardsTeldaTix)
        } else {
            FlowDestinations.AlternativeScreen()
        }
        3 -> if (userSessionReader.lastPaymentSubType == PaymentInstrumentSubType.SCOPECARD) {
            b_2.m(FlowDestinations.Companion, R.id.showSyriaScopecardsPinsTeldaTix)
        } else {
            FlowDestinations.AlternativeScreen()
        }
        // Ordinals 1, 4 and 5 always go to AlternativeScreen. Any ordinal not listed here, such as
        // 6, 8 or 9, throws.
        1 -> FlowDestinations.AlternativeScreen()
        0 -> FlowDestinations.BackScreen()
        4 -> FlowDestinations.AlternativeScreen()
        // Ordinal 7 is independent of the payment subtype.
        7 -> b_2.m(FlowDestinations.Companion, R.id.showSYMainVerificationFlow)
        5 -> FlowDestinations.AlternativeScreen()
        10 -> FlowDestinations.HomeScreen()
        11 -> FlowDestinations.UnsupportedScreen()
        else -> throw IllegalStateException("This feature is not available in this country")
    }

    override val defaultFlow: NavigationEvent
        get() = TeldaTixDirections.ReturnScannerScreen()
    override val alternativeFlow: NavigationEvent
        get() = TeldaTixDirections.CancelDistributionScannerScreen()
}
