package distribution3

import app.listing.DatedListing
import org.joda.time.DateTime

/**
 * Fulfils DatedListing: date gives timestamp, title nextPage, tags toRemove and items beneficiaries.
 */
data class LBBeneficiariesResponse(
        val beneficiaries: ArrayList<LBBeneficiary>,
        val nextPage: String?,
        val timestamp: DateTime,
        val toRemove: List<String>) : DatedListing<LBBeneficiary> {
    override val date get() = timestamp
    override val title get() = nextPage
    override val tags get() = toRemove
    override val items get() = beneficiaries
}
