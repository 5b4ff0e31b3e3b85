/*
 * Carries one page of beneficiaries with a next-page token, a timestamp and a removal list, and
 * presents them as a DatedListing.
 */
package ui

import app.listing.DatedListing
import org.joda.time.DateTime

data class SSBeneficiariesResponse (
        val beneficiaries: ArrayList<SSBeneficiary>,
        val nextPage: String?,
        val timestamp: DateTime,
        val toRemove: List<String>): DatedListing<SSBeneficiary>{
    /**
     * Same mapping as the items response: date, title and tags read timestamp, nextPage and
     * toRemove.
     */
    override val date: DateTime
        get() = timestamp

    override val title: String?
        get() = nextPage

    override val tags: List<String>
        get() = toRemove

    /**
     * Returns the beneficiaries ArrayList itself, typed as a read-only List, so callers see any
     * later changes to it.
     */
    override val items: List<SSBeneficiary>
        get() = beneficiaries

    // The string form keeps the "SS" prefixed type name
    override fun toString(): String =
        "SSBeneficiariesResponse(beneficiaries=$beneficiaries, nextPage=$nextPage, timestamp=$timestamp, toRemove=$toRemove)"
}
