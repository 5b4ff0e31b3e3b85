package pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.details

import android.widget.PopupWindow
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.report.ReportType

/**
 * A row of a held card's report menu (the duplicate-ID ScreenContentLambda's case 16 builds it in two
 * orders): built (screen, card) it is the damaged card's
 * Report as lost, whose popup closes itself; built (card, screen) the Destroy row, handed the popup,
 * which it closes once the report is asked for.
 */
class CardsHeldDetailsAction(val first: Any, val second: Any) : (Any?) -> Unit {
    override fun invoke(window: Any?) {
        if (first is SRFCardsHeldDetailsScreen) {
            first.vm.report(second as PaymentInstrument, ReportType.LOST)
        } else {
            (second as SRFCardsHeldDetailsScreen).vm.report(first as PaymentInstrument, ReportType.DESTROYED)
            (window as PopupWindow).dismiss()
        }
    }
}
