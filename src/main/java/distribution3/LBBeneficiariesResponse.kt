package distribution3

import app.listing.DatedListing
import org.joda.time.DateTime

/**
 * Fulfils DatedListing, so each field name and type must keep matching that interface's members.
 */
data class LBBeneficiariesResponse(
        override val beneficiaries: ArrayList<LBBeneficiary>,
        override val nextPage: String?,
        override val timestamp: DateTime,
        override val toRemove: List<String>) : DatedListing<LBBeneficiary> {

}
