package app.model

import app.listing.DatedCollection
import org.joda.time.DateTime

/**
 * Same shape as MZBeneficiariesResponse, but for DatedCollection, exposing items.
 */
data class MZItemsResponse(
    override val items: ArrayList<MZItem>,
    override val nextPage: String?,
    override val timestamp: DateTime,
    override val toRemove: List<String>
) : DatedCollection<MZItem>
