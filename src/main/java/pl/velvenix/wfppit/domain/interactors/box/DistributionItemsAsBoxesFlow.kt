/*
 * A flow of box pages built on a flow of grouped distribution-item pages, which converts each
 * emitted page through DistributionItemsAsBoxesCollector.
 */
package pl.velvenix.wfppit.domain.interactors.box

import androidx.paging.PagingData
import app.distribution.model.DistributionItemGroupedByBox
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import pl.velvenix.wfppit.domain.model.Box

class DistributionItemsAsBoxesFlow (private val upstream: Flow<PagingData<DistributionItemGroupedByBox>>) : Flow<PagingData<Box>> {
    override suspend fun collect(collector: FlowCollector<PagingData<Box>>) {
        // The flow stays idle until collect is called, and each collect starts its own collection
        // of upstream.
        return upstream.collect(DistributionItemsAsBoxesCollector(collector))
    }
}
