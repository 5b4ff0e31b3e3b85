package app.pe

import app.listing.DatedCollection
import org.joda.time.DateTime

/**
 * This implements DatedCollection, not DatedListing. title is nextPage and tags is toRemove.
 */
data class PEItemsResponse(override val items: ArrayList<PEItem>, val nextPage: String?, val timestamp: DateTime, val toRemove: List<String>) : DatedCollection<PEItem> {
    override val date: DateTime
        get() = timestamp

    override val title: String?
        get() = nextPage

    override val tags: List<String>
        get() = toRemove
}
