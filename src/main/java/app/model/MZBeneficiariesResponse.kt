package app.model

import app.listing.DatedListing
import org.joda.time.DateTime

/**
 * Beneficiaries page for DatedListing; nextPage is nullable; timestamp is a Joda DateTime.
 */
data class MZBeneficiariesResponse(
    override val beneficiaries: ArrayList<MZBeneficiary>,
    override val nextPage: String?,
    override val timestamp: DateTime,
    override val toRemove: List<String>
) : DatedListing<MZBeneficiary>
