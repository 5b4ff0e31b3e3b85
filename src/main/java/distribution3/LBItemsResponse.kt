package distribution3

import app.listing.DatedCollection
import org.joda.time.DateTime

/**
 * Fulfils DatedCollection: items overrides it directly, and date, title and tags give timestamp,
 * nextPage and toRemove.
 */
data class LBItemsResponse(override val items: ArrayList<LBItem>,
                           val nextPage: String?,
                           val timestamp: DateTime,
                           val toRemove: List<String>) : DatedCollection<LBItem> {
    override val date get() = timestamp
    override val title get() = nextPage
    override val tags get() = toRemove
}
