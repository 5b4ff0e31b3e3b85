package pl.velvenix.wfppit.ui.teldatix.cards

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import kotlinx.coroutines.flow.Flow
import pl.velvenix.database.dao.BoxTabDao
import pl.velvenix.database.types.BoxTabEntity
import pl.velvenix.wfppit.domain.interactors.box.toPaymentInstrument
import pl.velvenix.wfppit.domain.model.PaymentInstrument

/**
 * The synchronised distributed items, one payment instrument each; each refresh of the list reads them
 * again.
 */
class GetDistributedItemsFlow(private val boxTabDao: BoxTabDao) {
    operator fun invoke(): Flow<PagingData<PaymentInstrument>> = Pager(PagingConfig(pageSize = 20)) {
        object : PagingSource<Int, PaymentInstrument>() {
            override fun getRefreshKey(state: PagingState<Int, PaymentInstrument>): Int? = null

            override suspend fun load(params: LoadParams<Int>): LoadResult<Int, PaymentInstrument> = LoadResult.Page(
                boxTabDao.getItemsByBoxTab(BoxTabEntity.DISTRIBUTED, null).map { it.toPaymentInstrument() }, null, null)
        }
    }.flow
}
