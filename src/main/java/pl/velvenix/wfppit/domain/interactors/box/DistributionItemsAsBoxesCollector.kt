/*
 * Adapts a box-page collector to accept pages of distribution items grouped by box, converting
 * each group into a Box before forwarding the page.
 */
package pl.velvenix.wfppit.domain.interactors.box

import androidx.paging.PagingData
import androidx.paging.map
import app.distribution.model.DistributionItemGroupedByBox
import kotlinx.coroutines.flow.FlowCollector
import pl.velvenix.wfppit.domain.model.Box
import pl.velvenix.wfppit.domain.model.PaymentInstrument

class DistributionItemsAsBoxesCollector(private val upstream: FlowCollector<PagingData<Box>>) : FlowCollector<PagingData<DistributionItemGroupedByBox>> {
    override suspend fun emit(value: PagingData<DistributionItemGroupedByBox>) {
        upstream.emit(value.map { it.toBox() })
    }
}

/**
 * Builds a Box from one representative item, taking its box number and last action date. The count
 * field carries the group's size, so a group of 3 gives one listed instrument and a count of 3.
 * The first argument is passed as an empty string.
 */
private fun DistributionItemGroupedByBox.toBox(): Box {
    return Box(
        "",
        paymentInstruments = listOf(PaymentInstrument(this.distributionItem)),
        boxNumber = this.distributionItem.boxNumber,
        paymentInstrumentsCount = this.distributionItemsCount,
        custodianshipStartDate = this.distributionItem.lastActionDate,
    )
}
