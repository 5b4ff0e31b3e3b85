package app.distribution2

import app.listing.DatedListing
import org.joda.time.DateTime

data class ZWBeneficiariesResponse(
        val beneficiaries: ArrayList<ZWBeneficiary>,
        val nextPage: String?,
        val timestamp: DateTime,
        val toRemove: List<String>
) : DatedListing<ZWBeneficiary> {
    override val date get() = timestamp
    /**
     * title returns the nextPage value and tags returns the toRemove ids, both possibly
     * consumed by listing code.
     */
    override val title get() = nextPage
    override val tags get() = toRemove
    override val items get() = beneficiaries
}
