/*
 * Carries one page of beneficiaries, adapted to DatedListing so timestamp serves as the date.
 */
package distribution

import app.listing.DatedListing
import org.joda.time.DateTime

data class TDBeneficiariesResponse(
        val beneficiaries: ArrayList<TDBeneficiary>,
        val nextPage: String?,
        val timestamp: DateTime,
        val toRemove: List<String>
) : DatedListing<TDBeneficiary> {
    override val date get() = timestamp
    /**
     * title returns nextPage, so it may be null, and tags returns toRemove.
     */
    override val title get() = nextPage
    override val tags get() = toRemove
    override val items get() = beneficiaries
}
