/*
 * Adapts an untyped upstream flow into a Flow<T> by wrapping the downstream collector in a mapping
 * collector, chosen by kind each time collection starts.
 */
package pl.velvenix.data.common.distribution

import androidx.paging.PagingData
import com.google.android.gms.internal.mlkit_vision_common.wa_2
import app.distribution.model2.ItemEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import mapping.toItemEntity
import pl.velvenix.wfppit.data.`PaymentInstrumentsRepository$getByBoxTabAndSiteFlow$$inlined$map$1$2`
import pl.velvenix.wfppit.domain.interactors.box.`GetDistributedItemsFlow$invoke$$inlined$map$1$2`

class MappedFlow<T>(val upstream: Flow<*>, val kind: Int) : Flow<T> {

    // kind selects which mapping collector wraps the downstream collector
    override suspend fun collect(collector: FlowCollector<T>) {
        // Nothing runs until collect is called, so every collection subscribes to upstream again.
        // Any kind other than 0 or 1 takes the else branch.
        when (kind) {
            0 -> upstream.collect(MappedCollector(collector))

            1 -> upstream.collect(`PaymentInstrumentsRepository$getByBoxTabAndSiteFlow$$inlined$map$1$2`<Any?>(collector))

            else -> upstream.collect(`GetDistributedItemsFlow$invoke$$inlined$map$1$2`<Any?>(collector))
        }
    }

    class MappedCollector<T>(val collector: FlowCollector<T>) : FlowCollector<Any?> {

        @Suppress("UNCHECKED_CAST")
        override suspend fun emit(value: Any?) {
            // The value is cast unchecked, so a non-PagingData emission throws ClassCastException.
            // The page goes to wa_2.L with a toItemEntity lambda, and the result is cast to T.
            collector.emit(wa_2.L(value as PagingData<ItemEntity>) { item: ItemEntity -> toItemEntity(item) } as T)
        }
    }
}
