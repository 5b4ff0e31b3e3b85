package app.beneficiaries

import app.listing.DatedCollection
import org.joda.time.DateTime

data class GTItemsResponse(
    override val items: ArrayList<Item>,
    val nextPage:String?,
    val timestamp: DateTime,
    val toRemove: List<String>
) : DatedCollection<Item> {
    override fun getDate(): DateTime? {
        return timestamp
    }

    override fun getTitle(): String? {
        // The DatedCollection title slot carries nextPage, which may be null.
        return this.nextPage
    }

    override fun getTags(): List<String?> {
        // The tags slot carries the toRemove list.
        return this.toRemove
    }


}
