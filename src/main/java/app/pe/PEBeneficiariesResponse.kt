package app.pe

import app.listing.DatedListing
import org.joda.time.DateTime

/**
 * The DatedListing members map onto response fields: title gives nextPage and tags gives
 * toRemove.
 */
data class PEBeneficiariesResponse(val beneficiaries: ArrayList<PEBeneficiary>, val nextPage: String?, val timestamp: DateTime, val toRemove: List<String>) : DatedListing<PEBeneficiary> {
    override val date: DateTime
        get() = timestamp

    /**
     * This is the paging cursor, not a display title, and it may be null.
     */
    override val title: String?
        get() = nextPage

    override val tags: List<String>
        get() = toRemove

    override val items: List<PEBeneficiary>
        get() = beneficiaries
}
