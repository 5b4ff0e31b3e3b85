package app.distribution2

import app.listing.DatedCollection
import org.joda.time.DateTime

data class ZWItemsResponse(override val items: ArrayList<ZWItem>,
                         val nextPage: String?,
                         val timestamp: DateTime,
                         val toRemove: List<String>) : DatedCollection<ZWItem> {
    override val date get() = timestamp
    /**
     * As in ZWBeneficiariesResponse, title returns nextPage and tags returns the toRemove
     * ids.
     */
    override val title get() = nextPage
    override val tags get() = toRemove
}
