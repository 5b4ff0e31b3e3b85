/*
 * Holds the return screen's state, namely the chosen instruments and a loading flag. withLoading
 * copies it with only the flag changed.
 */
package pl.velvenix.wfppit.ui.teldatix.returncards

import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.mvvm.Loadable

data class ReturnCardsSharedData(
    override val isLoading: Boolean = false,
    val returnedItems: List<PaymentInstrument> = emptyList()
) : Loadable {

    override fun withLoading(isLoading: Boolean): Loadable {
        return copy(isLoading = isLoading)
    }
}
