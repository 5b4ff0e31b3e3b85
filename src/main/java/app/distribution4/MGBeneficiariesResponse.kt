/*
 * Holds one page of beneficiaries together with the nextPage, timestamp and toRemove values, and
 * exposes all four through the DatedListing properties items, title, date and tags.
 */
package app.distribution4

import app.listing.DatedListing
import org.joda.time.DateTime

data class MGBeneficiariesResponse(
        val beneficiaries: ArrayList<MGBeneficiary>,
        val nextPage: String?,
        val timestamp: DateTime,
        val toRemove: List<String>
) : DatedListing<MGBeneficiary> {
    override val date: DateTime
        get() = timestamp

    /**
     * Callers that read title through DatedListing get the nextPage value.
     */
    override val title: String?
        get() = nextPage

    override val tags: List<String>
        get() = toRemove

    override val items: ArrayList<MGBeneficiary> get() = beneficiaries
}
