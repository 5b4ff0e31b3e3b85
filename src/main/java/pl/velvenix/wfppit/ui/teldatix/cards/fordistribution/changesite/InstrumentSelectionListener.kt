/*
 * Opens the details destination for a tapped payment instrument through the view model navigator;
 * the screen's vm must already be initialised.
 */
package pl.velvenix.wfppit.ui.teldatix.cards.fordistribution.changesite

import pl.velvenix.wfppit.FlowDestinations
import pl.velvenix.wfppit.domain.model.PaymentInstrument

class InstrumentSelectionListener(val target: ChangeSiteScreen) : (PaymentInstrument) -> Unit {
    override fun invoke(p1: PaymentInstrument) {
        target.vm.apply {
            navigator.navigate(FlowDestinations.InstrumentDetails(p1))
        }
    }
}
