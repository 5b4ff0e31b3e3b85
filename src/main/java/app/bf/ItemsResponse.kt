package app.bf

import app.listing.DatedCollection
import org.joda.time.DateTime

data class ItemsResponse(
    val items: ArrayList<Item>,
    val nextPage: String?,
    val timestamp: DateTime,
    val toRemove: List<String>
): DatedCollection<Item>{
    override fun getDate(): DateTime = timestamp
    /**
     * The collection's title and tags slots carry the next-page token and the ids to remove.
     */
    override fun getTitle(): String? = nextPage
    override fun getTags(): List<String> = toRemove
    override fun getEntries(): List<Item> = items

    override fun toString(): String =
        "BFItemsResponse(items=$items, nextPage=$nextPage, timestamp=$timestamp, toRemove=$toRemove)"
}
