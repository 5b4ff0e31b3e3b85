/*
 * Wraps one page of MGItem with the same shape as MGBeneficiariesResponse, but it implements
 * DatedCollection. Here items is the constructor property itself, and date, title and tags return
 * timestamp, nextPage and toRemove.
 */
package app.distribution4

import app.listing.DatedCollection
import org.joda.time.DateTime

data class MGItemsResponse(
        override val items: ArrayList<MGItem>,
        val nextPage: String?,
        val timestamp: DateTime,
        val toRemove: List<String>
): DatedCollection<MGItem>{
    override val date: DateTime
        get() = timestamp

    override val title: String?
        get() = nextPage

    override val tags: List<String>
        get()= toRemove
}
