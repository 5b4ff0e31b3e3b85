package app.distribution2

import app.listing.DatedCollection
import org.joda.time.DateTime

data class ZWItemsResponse(val items: ArrayList<ZWItem>,
                         val nextPage: String?,
                         val timestamp: DateTime,
                         val toRemove: List<String>) : DatedCollection<ZWItem> {
    override fun getDate() = timestamp
    /**
     * As in ZWBeneficiariesResponse, getTitle returns nextPage and getTags returns the toRemove
     * ids.
     */
    override fun getTitle() = nextPage
    override fun getTags() = toRemove
    override fun getItemList() = items
}
