/*
 * Holds one page of beneficiary results and exposes it as a DatedListing. Its items, title, date
 * and tags read beneficiaries, nextPage, timestamp and toRemove respectively.
 */
package app.beneficiaries

import app.listing.DatedListing
import org.joda.time.DateTime

data class GTBeneficiariesResponse(
    val beneficiaries: ArrayList<GTBeneficiary>,
    val nextPage: String?,
    val timestamp: DateTime,
    val toRemove: List<String>
): DatedListing<GTBeneficiary> {
    override val items: List<GTBeneficiary>
        get() = beneficiaries
    override val title: String?
        get() = nextPage
    override val date: DateTime
        get() = timestamp
    override val tags: List<String>
        get() = toRemove
}
