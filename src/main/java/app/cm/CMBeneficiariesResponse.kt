package app.cm

import app.listing.DatedListing
import org.joda.time.DateTime

data class CMBeneficiariesResponse(
    val beneficiaries: ArrayList<CMBeneficiary>,
    val nextPage: String?,
    val timestamp: DateTime,
    val toRemove: List<String>
) : DatedListing<CMBeneficiary> {
    override val date: DateTime
        get() = timestamp

    /**
     * The title slot carries nextPage, so it is null whenever nextPage is.
     */
    override fun getTitle(): String? {
        return nextPage
    }

    /**
     * Returns the stored ArrayList itself, not a copy.
     */
    override fun getItems(): List<CMBeneficiary> {
        return beneficiaries
    }

    override val removedIds: List<String>
        get() {
            return toRemove
        }
}
