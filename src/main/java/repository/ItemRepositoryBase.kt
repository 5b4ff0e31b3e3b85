package repository

import app.listing.DatedCollection
import org.joda.time.DateTime
import pl.velvenix.domain.common.types.ItemSubType
import pl.velvenix.domain.common.types.ItemType

/**
 * Base of the item repositories the item sync pages through: one page of items from the server,
 * the items and the removed ids kept locally.
 */
interface ItemRepositoryBase<T> {
    suspend fun deleteAll()

    suspend fun fetchItems(
        itemType: ItemType,
        distributionSiteId: String,
        page: String?,
        size: Int,
        fromDate: DateTime?,
        readinessTokens: List<String>?,
    ): DatedCollection<T>

    suspend fun saveItems(items: Collection<T>, subType: ItemSubType)

    suspend fun saveTags(tags: Collection<String>)
}
