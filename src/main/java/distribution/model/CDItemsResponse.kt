package distribution.model

import app.listing.DatedCollection
import org.joda.time.DateTime

/**
 * Server response containing [CDItem] items and control fields.
 *
 * @property items            List of server response items.
 * @property nextPage         Next page of the collection, `null` when there is none.
 * @property timestamp        Time of the items collection.
 * @property toRemove         List of items to remove.
 */
data class CDItemsResponse(
    override val items: ArrayList<CDItem>,
    override val nextPage: String?,
    override val timestamp: DateTime,
    override val toRemove: List<String>
) : DatedCollection<CDItem>
