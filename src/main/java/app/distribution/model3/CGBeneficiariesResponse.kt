/*
 * Adapts one page of beneficiaries to DatedListing by mapping timestamp to date, nextPage to
 * title, toRemove to tags and beneficiaries to items.
 */
package app.distribution.model3

import app.listing.DatedListing
import org.joda.time.DateTime

data class CGBeneficiariesResponse(
    val beneficiaries: ArrayList<CGBeneficiary>,
    val nextPage: String?,
    val timestamp: DateTime,
    val toRemove: List<String>
) : DatedListing<CGBeneficiary> {
    override val date: DateTime
        get() = timestamp
    /**
     * The next-page value, not a display title, is what title returns.
     */
    override val title: String?
        get() = nextPage
    override val tags: List<String>
        get() = toRemove
    override val items: List<CGBeneficiary>
        get() = beneficiaries
}
