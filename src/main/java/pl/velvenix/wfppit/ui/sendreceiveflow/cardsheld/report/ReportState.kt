package pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.report

import pl.velvenix.wfppit.domain.model.Box
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.mvvm.Loadable

/**
 * The report screens' state: the box or the card reported, and whether the report has been sent.
 */
data class ReportState(
    override val isLoading: Boolean = false,
    val box: Box? = null,
    val paymentInstrument: PaymentInstrument? = null,
    val isFinished: Boolean = false,
) : Loadable {
    override fun withLoading(loading: Boolean) = copy(isLoading = loading)
}
