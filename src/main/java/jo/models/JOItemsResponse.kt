/*
 * Wraps a page of JOItem with nextPage, a timestamp and ids to remove, and exposes them through
 * DatedCollection.
 */
package jo.models

import app.listing.DatedCollection
import org.joda.time.DateTime

data class JOItemsResponse(
    override val items: ArrayList<JOItem>,
    val nextPage: String?,
    val timestamp: DateTime,
    val toRemove: List<String>,
) : DatedCollection<JOItem> {
    override val date get() = timestamp
    /**
     * title is mapped to nextPage here.
     */
    override val title: String? get() = nextPage
    override val tags: List<String> get() = toRemove
}
