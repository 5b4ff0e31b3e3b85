/*
 * Holds one page of beneficiaries and maps its timestamp, next-page value and removal ids onto the
 * DatedListing members.
 */
package app.model

import app.listing.DatedListing
import org.joda.time.DateTime

data class MZBeneficiariesResponse(
    val beneficiaries: ArrayList<MZBeneficiary>,
    val nextPage: String?,
    val timestamp: DateTime,
    val toRemove: List<String>
) : DatedListing<MZBeneficiary> {
    override val date get() = timestamp
    /**
     * The title slot carries the nullable nextPage value, not display text.
     */
    override val title get() = nextPage
    override val tags get() = toRemove
    override val items get() = beneficiaries
}
