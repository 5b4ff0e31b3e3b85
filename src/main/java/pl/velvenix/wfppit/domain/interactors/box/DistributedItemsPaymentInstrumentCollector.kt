/*
 * Adapts a collector of payment-instrument pages so it can receive distribution-item pages,
 * wrapping each item in a PaymentInstrument before the page is passed on.
 */
package pl.velvenix.wfppit.domain.interactors.box

import androidx.paging.PagingData
import androidx.paging.map
import app.distribution.model.DistributionItem
import kotlinx.coroutines.flow.FlowCollector
import pl.velvenix.wfppit.domain.model.PaymentInstrument

class DistributedItemsPaymentInstrumentCollector(private val upstream: FlowCollector<PagingData<PaymentInstrument>>): FlowCollector<PagingData<DistributionItem>> {
    override suspend fun emit(value: PagingData<DistributionItem>) {
        return upstream.emit(value.map { PaymentInstrument(it) })
    }
}
