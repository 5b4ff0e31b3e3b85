/*
 * Holds one page of items with a paging token, a timestamp and ids to remove. It implements
 * DatedCollection, overriding items straight from the constructor.
 */
package app.bf

import app.listing.DatedCollection
import org.joda.time.DateTime

data class ItemsResponse(
    override val items: ArrayList<Item>,
    val nextPage: String?,
    val timestamp: DateTime,
    val toRemove: List<String>
): DatedCollection<Item>{
    override val date: DateTime get() = timestamp
    /**
     * title returns the paging token, as in the beneficiaries response.
     */
    override val title: String? get() = nextPage
    override val tags: List<String> get() = toRemove

    override fun toString(): String =
        "BFItemsResponse(items=$items, nextPage=$nextPage, timestamp=$timestamp, toRemove=$toRemove)"
}
