/*
 * Adapts one page of items to DatedCollection by mapping timestamp to date, nextPage to title and
 * toRemove to tags.
 */
package app.distribution.model3

import app.listing.DatedCollection
import org.joda.time.DateTime

/**
 * The items property implements the interface member directly, so no getter is needed.
 */
data class CGItemsResponse(
        override val items: ArrayList<CGItem>,
        val nextPage: String?,
        val timestamp: DateTime,
        val toRemove: List<String>

) : DatedCollection<CGItem> {
    override val date: DateTime
        get() = timestamp

    override val title: String?
        get() = nextPage

    override val tags: List<String>
        get() = toRemove
}
