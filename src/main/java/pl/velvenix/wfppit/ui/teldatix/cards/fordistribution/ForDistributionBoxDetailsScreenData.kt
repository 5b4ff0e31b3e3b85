/*
 * Holds the details screen state: a loading flag and a list of payment instruments, with
 * withLoading returning a copy that differs only in isLoading.
 */
package pl.velvenix.wfppit.ui.teldatix.cards.fordistribution

import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.mvvm.Loadable

data class ForDistributionBoxDetailsScreenData(
    override val isLoading: Boolean = false,
    val paymentInstruments: List<PaymentInstrument> = emptyList()
) : Loadable {

    override fun withLoading(loading: Boolean): Loadable =
        copy(isLoading = loading)
}
