package app.bf

import app.listing.DatedListing
import org.joda.time.DateTime

data class BeneficiariesResponse2 (
    val beneficiaries: ArrayList<Beneficiary2>,
    val nextPage: String?,
    val timestamp: DateTime,
    val toRemove: List<String>
): DatedListing<Beneficiary2>{
    override fun getDate(): DateTime = timestamp
    /**
     * The listing's title and tags slots carry the next-page token and the ids to remove.
     */
    override fun getTitle(): String? = nextPage
    override fun getTags(): List<String> = toRemove
    override fun getItems(): List<Beneficiary2> = beneficiaries

    override fun toString(): String =
        "BFBeneficiariesResponse(beneficiaries=$beneficiaries, nextPage=$nextPage, timestamp=$timestamp, toRemove=$toRemove)"
}
