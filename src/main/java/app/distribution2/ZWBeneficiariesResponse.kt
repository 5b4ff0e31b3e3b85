package app.distribution2

import app.listing.DatedListing
import org.joda.time.DateTime

data class ZWBeneficiariesResponse(
        val beneficiaries: ArrayList<ZWBeneficiary>,
        val nextPage: String?,
        val timestamp: DateTime,
        val toRemove: List<String>
) : DatedListing<ZWBeneficiary> {
    override fun getDate() = timestamp
    /**
     * getTitle returns the nextPage value and getTags returns the toRemove ids, both possibly
     * consumed by listing code.
     */
    override fun getTitle() = nextPage
    override fun getTags() = toRemove
    override fun getItems() = beneficiaries
}
