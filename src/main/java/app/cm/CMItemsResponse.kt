/*
 * Adapts a CM items page to DatedCollection by forwarding the interface's date, title and tags to
 * the response fields.
 */
package app.cm

import app.listing.DatedCollection
import org.joda.time.DateTime

data class CMItemsResponse(
        override val items: ArrayList<CMItem>,
        val nextPage: String?,
        val timestamp: DateTime,
        val toRemove: List<String>
) : DatedCollection<CMItem> {

    override val date: DateTime
        get() = timestamp

    /**
     * The title is the next-page token and is null when there is no next page.
     */
    override val title: String?
        get() = nextPage

    override val tags: List<String>
        get() = toRemove
}
