/*
 * Wraps a page of TEBeneficiary values as a DatedListing, exposing timestamp, nextPage, toRemove
 * and beneficiaries as date, title, tags and items.
 */
package dalvalin

import app.listing.DatedListing
import org.joda.time.DateTime

data class TEBeneficiariesResponse(
        val beneficiaries: ArrayList<TEBeneficiary>,
        val nextPage:String?,
        val timestamp: DateTime,
        val toRemove: List<String>
) : DatedListing<TEBeneficiary> {
    override val date: DateTime get() {
        return timestamp
    }

    override val title: String? get() {
        return this.nextPage
    }

    override val tags: List<String> get() {
        return this.toRemove
    }

    /**
     * Returns the same list object rather than a copy, so changes made through items also change
     * beneficiaries.
     */
    override val items: MutableList<TEBeneficiary> get() {
        return this.beneficiaries
    }

}
