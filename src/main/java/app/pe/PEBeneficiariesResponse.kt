package app.pe

import app.listing.DatedListing
import org.joda.time.DateTime

/**
 * The DatedListing accessors map onto response fields: getTitle gives nextPage and getTags gives
 * toRemove.
 */
data class PEBeneficiariesResponse(val beneficiaries: ArrayList<PEBeneficiary>, val nextPage: String?, val timestamp: DateTime, val toRemove: List<String>) : DatedListing<PEBeneficiary> {
    override fun getDate(): DateTime {
        return timestamp
    }

    /**
     * This returns the paging cursor, not a display title, and it may be null.
     */
    override fun getTitle(): String? {
        return nextPage
    }

    override fun getTags(): List<String> {
        return toRemove
    }

    override fun getItems(): List<PEBeneficiary> {
        return beneficiaries
    }
}
