/*
 * Suspend contract for adding, finding, removing and saving HtItem records; callers need a
 * coroutine.
 */
package app.items

import ht.model.HTItem as HtItem
import org.joda.time.DateTime
import pl.velvenix.domain.common.types.ItemSubType
import pl.velvenix.domain.common.types.ItemType

interface ItemQueryService {
    /**
     * Takes a list of HtItem alongside the single item fields and returns an untyped nullable
     * result.
     */
    public abstract suspend fun addItem(
        kind: ItemType,
        item: String,
        name: String,
        count: Int,
        date: DateTime,
        list: List<HtItem>
    ): Any?
    public abstract suspend fun clearItems(): Unit
    public abstract suspend fun findItem(
        name: String,
        kind: String,
    ): HtItem?
    public abstract suspend fun removeItem(id: String): Boolean?
    public abstract suspend fun removeItems(
        items: Iterable<String>
    ): Unit
    /**
     * One subtype applies to the whole batch.
     */
    public abstract suspend fun saveItemsOfSubType(
        items: Iterable<HtItem>,
        subType: ItemSubType
    ): Unit
}
