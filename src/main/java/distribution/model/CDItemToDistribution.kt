package distribution.model

/**
 * A single item to distribute, to be sent to server.
 *
 * @property id                     ID of item.
 * @property barcode                Barcode of the item to distribute.
 * @property beneficiaryId          Beneficiary ID which item is distributed to.
 * @property householdId            Household ID which item is distributed to.
 * @property witnesses              Witnesses confirming an identity of person distributed to.
 * @property userId                 Worker ID, who performs distribution action.
 * @property date                   "Timestamp" of item distribution action.
 * @property distributionSiteId     ID of the distribution site, where an item is distributed.
 * @property beneficiaryDocument    Document data used to identify user in distribution session.
 *
 */
data class CDItemToDistribution(
    val id: Int?,
    val barcode: String,
    val beneficiaryId: String,
    val householdId: String,
    val witnesses: List<CDWitness>,
    val userId: String,
    val date: String,
    val distributionSiteId: String,
    val beneficiaryDocument: CDBeneficiaryDocument?
)
