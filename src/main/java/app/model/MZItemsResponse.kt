/*
 * Holds one page of items and maps timestamp, nextPage and toRemove onto DatedCollection's date,
 * title and tags, while items overrides its member directly in the constructor.
 */
package app.model

import app.listing.DatedCollection
import org.joda.time.DateTime

data class MZItemsResponse(
    override val items: ArrayList<MZItem>,
    val nextPage: String?,
    val timestamp: DateTime,
    val toRemove: List<String>
) : DatedCollection<MZItem> {
    override val date get() = timestamp
    override val title get() = nextPage
    override val tags get() = toRemove
}
