package dalvalin

import app.listing.DatedCollection
import org.joda.time.DateTime

/**
 * Property names must match DatedCollection, since all four override its members.
 */
data class TEItemsResponse(override val items: ArrayList<TEItem>, override val nextPage: String?, override val timestamp: DateTime,
                      override val toRemove: List<String>) : DatedCollection<TEItem>
