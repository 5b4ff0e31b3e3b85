/*
 * Implements DistributionApi over a BoxTabDao. Each suspend lookup runs one DAO query and converts
 * the returned entities with toItemEntity, so a missing row becomes null. Write methods hand their
 * arguments straight to DAO updates. BoxTab values go through toBoxTabEntity before reaching the
 * DAO, except in fetchDistribution. Three methods build Pager flows that share PAGE_SIZE, and each
 * is wrapped with a numeric selector that sets how pages are mapped.
 */
package pl.velvenix.data.common.distribution

import androidx.compose.foundation.c0_2
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import converters.toBoxTabEntity
import kotlin.collections.l_2
import kotlinx.coroutines.flow.m_2
import mapping.toItemEntity
import app.distribution.model.DistributionItem
import pl.velvenix.database.dao.BoxTabDao
import pl.velvenix.domain.common.types.BoxTab
import remote.api.DistributionApi
import app.screenactions.ScreenAction

class ItemsRepositoryImpl(private val itemDao: BoxTabDao) : DistributionApi {

    override suspend fun fetchDistribution(from: String, to: String) {
        // The tab is passed as its enum name string, not as a converted entity like the other
        // queries use.
        itemDao.updateItemBoxTab(from, BoxTab.FOR_DISTRIBUTION.name, to)
    }

    override suspend fun getItemByPhoneNumber(unit: String): DistributionItem? = itemDao.getItemByPhoneNumber(unit)?.let { toItemEntity(it) }

    override suspend fun getItemsNotIn(from: String, items: List<BoxTab>): List<DistributionItem> = itemDao.getItemsNotIn(from, items.map { toBoxTabEntity(it) }).map { toItemEntity(it) }

    override suspend fun getItemByCaseNumber(from: String) = itemDao.getItemByCaseNumber(from)?.let { toItemEntity(it) }

    /**
     * Selector 0 makes MappedFlow use MappedCollector, which converts each page's items with
     * toItemEntity.
     */
    override fun getItemsGroupedByBoxes() = MappedFlow<PagingData<DistributionItem>>(
        Pager(
            PagingConfig(PAGE_SIZE),
            pagingSourceFactory = l_2(this),
        ).flow,
        0,
    )

    override suspend fun getItemBy(from: String, to: String) = itemDao.getItemBy(from, to)?.let { toItemEntity(it) }

    override suspend fun getItemByBarcode(from: String) = itemDao.getItemByBarcode(from)?.let { toItemEntity(it) }

    override suspend fun saveItems(items: List<DistributionItem>) {
        val barcodes = items.map { it.barcode }
        // Only the last item supplies the date, office and unit written for every barcode. An
        // empty list makes last() throw NoSuchElementException, and a null toOfficeId throws
        // NullPointerException at the !! below.
        val stationFrom = items.last().lastActionDate
        val stationTo = items.last().toOfficeId!!
        val unit = items.last().toUnitId

        itemDao.updateItems(barcodes, stationFrom, stationTo, unit)
    }

    override suspend fun loadDistribution(boxId: String) = itemDao.loadDistribution(toBoxTabEntity(BoxTab.DISTRIBUTED), boxId)

    override fun observeDistribution() = m_2(
        Pager(
            config = PagingConfig(
                pageSize = PAGE_SIZE,
            ),
            pagingSourceFactory = ScreenAction(this@ItemsRepositoryImpl),
        ).flow,
        1,
    )

    override suspend fun getItemByScopecardNumber(boxId: String) = itemDao.getItemByScopecardNumber(boxId)?.let { toItemEntity(it) }

    override suspend fun getItemsByBoxTab(boxTab: BoxTab, query: String) = itemDao.getItemsByBoxTab(toBoxTabEntity(boxTab), query).map { toItemEntity(it) }

    override fun getBoxStore(query: String) = MappedPagingFlow(
        Pager(
            config = PagingConfig(PAGE_SIZE),
            pagingSourceFactory = c0_2(this, query),
        ).flow,
        0,
    )

    override suspend fun getItemsBy(from: String, fromOfficeId: String, to: BoxTab) = itemDao.getItemsBy(from, fromOfficeId, toBoxTabEntity(to)).map { toItemEntity(it) }

    override suspend fun getItems(boxTab: BoxTab, query: String) = itemDao.getItems(toBoxTabEntity(boxTab), query).map { toItemEntity(it) }

    companion object {
        /**
         * Shared page size for all three Pager configurations in this class.
         */
        private const val PAGE_SIZE = 42
    }
}
