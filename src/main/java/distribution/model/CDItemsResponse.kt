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
    val nextPage: String?,
    val timestamp: DateTime,
    val toRemove: List<String>
) : DatedCollection<CDItem> {
    override val date get() = timestamp
    override val title get() = nextPage
    override val tags get() = toRemove
}
