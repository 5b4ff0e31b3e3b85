/*
 * Adapts a page of items to DatedCollection, taking items straight from the constructor property.
 */
package app.items.model

import app.listing.DatedCollection
import org.joda.time.DateTime

data class COItemsResponse(
    override val items: ArrayList<COItem>,
    val nextPage: String?,
    val timestamp: DateTime,
    val toRemove: List<String>
) : DatedCollection<COItem> {
    /**
     * date reads timestamp on every access, so the two always match.
     */
    override val date: DateTime
        get() = timestamp
    /**
     * DatedCollection's title returns nextPage and its tags return toRemove.
     */
    override val title: String?
        get() = nextPage
    override val tags: List<String>
        get() = toRemove
}
