package pl.velvenix.wfppit.domain.interactors.box

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.distribution.model2.ItemEntity
import kotlinx.coroutines.flow.Flow
import pl.velvenix.database.dao.BoxTabDao
import pl.velvenix.database.types.BoxTabEntity
import pl.velvenix.wfppit.data.network.DistributionBoxTab
import pl.velvenix.wfppit.domain.model.Box
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType

/**
 * The synchronised items waiting for distribution, one Box per box number (in the order the boxes
 * first appear). Each refresh of the list reads the items again.
 */
class GetForDistributionItemsAsBoxes(private val boxTabDao: BoxTabDao) {
    operator fun invoke(): Flow<PagingData<Box>> = wholeListPager {
        boxTabDao.getItemsByBoxTab(BoxTabEntity.FOR_DISTRIBUTION, null)
            .groupBy { it.boxNumber }
            .map { (number, items) -> items.toBox(number) }
    }
}

/**
 * Pages what load reads as one page; each refresh of the list reads it again.
 */
fun <T : Any> wholeListPager(load: suspend () -> List<T>): Flow<PagingData<T>> = Pager(PagingConfig(pageSize = 20)) {
    object : PagingSource<Int, T>() {
        override fun getRefreshKey(state: PagingState<Int, T>): Int? = null

        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, T> = LoadResult.Page(load(), null, null)
    }
}.flow

private fun List<ItemEntity>.toBox(number: String) = Box(
    number,
    number,
    null,
    DistributionBoxTab.FOR_DISTRIBUTION,
    map { it.toPaymentInstrument() },
    null,
    first().toOfficeId,
    maxOf { it.lastActionDate },
    first().toPaymentInstrument().subType,
)

/**
 * An item of the pit-2 item table as the screens show a payment instrument. Item sub types with no
 * payment instrument sub type (CARD, VOUCHER) leave the type and sub type null; RETURNED items have
 * no DistributionBoxTab.
 */
fun ItemEntity.toPaymentInstrument(): PaymentInstrument {
    val subType = PaymentInstrumentSubType.entries.firstOrNull { it.name == this.subType.name }
    return PaymentInstrument(
        id,
        barcode,
        "",
        scopecardNumber,
        DistributionBoxTab.entries.firstOrNull { it.name == boxTab.name },
        boxNumber,
        null,
        phase.name,
        subType?.type,
        subType,
        null,
        null,
        householdId,
        null,
        null,
        phoneNumber,
    )
}
