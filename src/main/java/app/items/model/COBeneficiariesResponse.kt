/*
 * Adapts a page of beneficiaries to DatedListing: date is the timestamp, items are the
 * beneficiaries, title is nextPage and tags are the toRemove list.
 */
package app.items.model

import app.listing.DatedListing
import org.joda.time.DateTime

data class COBeneficiariesResponse(
    val beneficiaries: ArrayList<COBeneficiary>,
    val nextPage: String?,
    val timestamp: DateTime,
    val toRemove: List<String>
) : DatedListing<COBeneficiary> {
    override val date: DateTime
        get() = timestamp
    override val title: String?
        get() = nextPage
    override val tags: List<String>
        get() = toRemove
    override val items: List<COBeneficiary>
        get() = beneficiaries
}
