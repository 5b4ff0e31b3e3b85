package app.pe

import app.listing.DatedCollection
import org.joda.time.DateTime

/**
 * This implements DatedCollection, not DatedListing. getTitle returns nextPage and getTags returns
 * toRemove.
 */
data class PEItemsResponse(val items: ArrayList<PEItem>, val nextPage: String?, val timestamp: DateTime, val toRemove: List<String>) : DatedCollection<PEItem> {
    override fun getDate(): DateTime {
        return timestamp
    }

    override fun getTitle(): String? {
        return nextPage
    }

    override fun getTags(): List<String> {
        return toRemove
    }

    override fun getItems(): List<PEItem> {
        return items
    }
}
