package dalvalin

import app.listing.DatedListing
import org.joda.time.DateTime

data class TEBeneficiariesResponse(
        val beneficiaries: ArrayList<TEBeneficiary>,
        val nextPage:String?,
        val timestamp: DateTime,
        val toRemove: List<String>
) : DatedListing<TEBeneficiary> {
    override fun getDate(): DateTime? {
        return timestamp
    }

    override fun getTitle(): String? {
        // The title slot carries nextPage and the tags slot carries toRemove, as in
        // GTItemsResponse.
        return this.nextPage
    }

    override fun getTags(): List<String?> {
        return this.toRemove
    }

    /**
     * Returns the beneficiaries list itself, so changes made through the result change this
     * response.
     */
    override fun getItems(): MutableList<TEBeneficiary> {
        return this.beneficiaries
    }

}
