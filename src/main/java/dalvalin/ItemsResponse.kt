package dalvalin

import app.listing.DatedCollection
import org.joda.time.DateTime

/**
 * items overrides DatedCollection's items; date, title and tags give timestamp, nextPage and toRemove.
 */
data class TEItemsResponse(override val items: ArrayList<TEItem>, val nextPage: String?, val timestamp: DateTime,
                      val toRemove: List<String>) : DatedCollection<TEItem> {
    override val date get() = timestamp
    override val title get() = nextPage
    override val tags get() = toRemove
}
