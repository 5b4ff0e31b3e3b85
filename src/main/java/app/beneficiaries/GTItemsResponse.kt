/*
 * Wraps a page of GTItem values as a DatedCollection, exposing timestamp, nextPage and toRemove as
 * date, title and tags.
 */
package app.beneficiaries

import app.listing.DatedCollection
import org.joda.time.DateTime

data class GTItemsResponse(
    override val items: ArrayList<GTItem>,
    val nextPage:String?,
    val timestamp: DateTime,
    val toRemove: List<String>
) : DatedCollection<GTItem> {
    override val date: DateTime get() {
        return timestamp
    }

    /**
     * Null whenever nextPage is null.
     */
    override val title: String? get() {
        return this.nextPage
    }

    override val tags: List<String> get() {
        return this.toRemove
    }


}
