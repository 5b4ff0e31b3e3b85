/*
 * Exposes one page of beneficiaries as a DatedListing by mapping each listing property onto a
 * field of the response.
 */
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
     * The title returns the next-page token, and is null when the response has none.
     */
    override val title: String? get() {
        return nextPage
    }

    override val items: List<CMBeneficiary> get() {
        return beneficiaries
    }

    /**
     * The tags return the ids listed for removal.
     */
    override val tags: List<String>
        get() {
            return toRemove
        }
}
