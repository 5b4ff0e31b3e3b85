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
    override val beneficiaries: ArrayList<CDBeneficiary>,
    override val nextPage: String?,
    override val timestamp: DateTime,
    override val toRemove: List<String>
) : DatedListing<CDBeneficiary>
