package distribution3

import app.listing.DatedCollection
import org.joda.time.DateTime

/**
 * Fulfils DatedCollection, so each field name and type must keep matching that interface's
 * members.
 */
data class LBItemsResponse(override val items: ArrayList<LBItem>,
                           override val nextPage: String?,
                           override val timestamp: DateTime,
                           override val toRemove: List<String>) : DatedCollection<LBItem>
