package distribution

import app.listing.DatedCollection
import org.joda.time.DateTime

/**
 * One item page with nextPage, a timestamp and ids listed in toRemove.
 */
data class TDItemsResponse(
        override val items: ArrayList<TDItem>,
        override val nextPage: String?,
        override val timestamp: DateTime,
        override val toRemove: List<String>
) : DatedCollection<TDItem>
