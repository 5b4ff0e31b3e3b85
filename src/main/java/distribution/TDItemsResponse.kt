/*
 * Has the same page shape as TDBeneficiariesResponse, but implements DatedCollection for TDItem.
 */
package distribution

import app.listing.DatedCollection
import org.joda.time.DateTime

/**
 * items overrides DatedCollection directly here, while the other members below map fields.
 */
data class TDItemsResponse(
        override val items: ArrayList<TDItem>,
        val nextPage: String?,
        val timestamp: DateTime,
        val toRemove: List<String>
) : DatedCollection<TDItem> {
    override val date get() = timestamp
    override val title get() = nextPage
    override val tags get() = toRemove
}
