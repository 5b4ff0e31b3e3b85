package distribution

import app.listing.DatedListing
import org.joda.time.DateTime

/**
 * One beneficiary page with nextPage, a timestamp and ids listed in toRemove.
 */
data class TDBeneficiariesResponse(
        override val beneficiaries: ArrayList<TDBeneficiary>,
        override val nextPage: String?,
        override val timestamp: DateTime,
        override val toRemove: List<String>
) : DatedListing<TDBeneficiary>
