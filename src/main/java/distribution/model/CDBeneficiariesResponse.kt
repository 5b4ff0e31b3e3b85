package distribution.model

import app.listing.DatedListing
import org.joda.time.DateTime

/**
 * Server response containing [CDBeneficiary] items and control fields.
 *
 * @property beneficiaries    List of server response items.
 * @property nextPage         Next page of the collection, `null` when there is none.
 * @property timestamp        Time of the items collection.
 * @property toRemove         List of items to remove.
 */
data class CDBeneficiariesResponse(
    val beneficiaries: ArrayList<CDBeneficiary>,
    val nextPage: String?,
    val timestamp: DateTime,
    val toRemove: List<String>
) : DatedListing<CDBeneficiary> {
    override val date get() = timestamp
    override val title get() = nextPage
    override val tags get() = toRemove
    override val items get() = beneficiaries
}
