/*
 * Wraps one page of items with a next-page token, a timestamp and a list of ids to remove, and
 * exposes them through DatedCollection.
 */
package ui

import org.joda.time.DateTime
import app.listing.DatedCollection

data class ItemsResponse (
    override val items: ArrayList<Item>,
    val nextPage: String?,
    val timestamp: DateTime,
    val toRemove: List<String>): DatedCollection<Item>{
    /**
     * The generic date, title and tags map to timestamp, nextPage and toRemove, so a null nextPage
     * gives a null title.
     */
    override val date: DateTime
        get() = timestamp

    override val title: String?
        get() = nextPage

    override val tags: List<String>
        get() = toRemove

    override fun toString(): String =
        "SSItemsResponse(items=$items, nextPage=$nextPage, timestamp=$timestamp, toRemove=$toRemove)"
}
