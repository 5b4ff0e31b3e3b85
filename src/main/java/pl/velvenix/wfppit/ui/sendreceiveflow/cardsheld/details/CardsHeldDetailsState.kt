package pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.details

import pl.velvenix.wfppit.domain.model.Box
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.mvvm.Loadable

/**
 * The held box chosen and its cards, as the server holds them.
 */
data class CardsHeldDetailsState(
    override val isLoading: Boolean = false,
    val box: Box? = null,
    val instruments: List<PaymentInstrument> = emptyList(),
) : Loadable {
    override fun withLoading(loading: Boolean) = copy(isLoading = loading)
}
