package jo.models

import app.listing.DatedCollection
import org.joda.time.DateTime

/**
 * Under DatedCollection, the timestamp is the date, nextPage the title and toRemove the tags.
 */
data class JOItemsResponse(
    val items: ArrayList<JOItem>,
    val nextPage: String?,
    val timestamp: DateTime,
    val toRemove: List<String>,
) : DatedCollection<JOItem> {
    override fun getDate() = timestamp
    override fun getTitle(): String? = nextPage
    override fun getTags(): List<String> = toRemove
    /**
     * This returns the backing ArrayList itself, so changes made through it alter items.
     */
    override fun getItems(): MutableList<JOItem> = items
}
