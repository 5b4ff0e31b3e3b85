/*
 * Holds one page of beneficiaries with a next-page token, a timestamp and ids to remove, and
 * exposes them through DatedListing by mapping each field onto that interface's properties.
 */
package app.bf

import app.listing.DatedListing
import org.joda.time.DateTime

data class BFBeneficiariesResponse (
    val beneficiaries: ArrayList<BFBeneficiary>,
    val nextPage: String?,
    val timestamp: DateTime,
    val toRemove: List<String>
): DatedListing<BFBeneficiary>{
    override val date: DateTime get() = timestamp
    /**
     * title returns the paging token unchanged, so callers reading title get nextPage.
     */
    override val title: String? get() = nextPage
    override val tags: List<String> get() = toRemove
    override val items: List<BFBeneficiary> get() = beneficiaries

    override fun toString(): String =
        "BFBeneficiariesResponse(beneficiaries=$beneficiaries, nextPage=$nextPage, timestamp=$timestamp, toRemove=$toRemove)"
}
