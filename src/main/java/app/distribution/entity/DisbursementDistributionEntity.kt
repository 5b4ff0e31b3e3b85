package app.distribution.entity

import java.util.Date
import pl.velvenix.wfppit.data.db.model.LNSNewBeneficiaryEntity
import pl.velvenix.wfppit.data.db.model.LNSTransactionUpdatedEntity

/**
 * A row of disbursement_distribution. The beneficiary, the LNS beneficiary (lns_beneficiary_*) and
 * the LNS transaction update (lns_updated_transaction_*) are flattened into their columns and are
 * null when all their columns are; distributedItems is kept as the stored text.
 */
data class DisbursementDistributionEntity(
    val date: Date,
    val beneficiaryId: String,
    val transactionId: String,
    val orderId: String,
    val variant: String,
    val distributedItems: String?,
    val userId: String,
    val distributionSiteId: String?,
    val beneficiary: Beneficiary?,
    val lns_beneficiary: LNSNewBeneficiaryEntity?,
    val lns_updated_transaction: LNSTransactionUpdatedEntity?,
    val metadata: MetadataEntity,
    val id: Int?,
) {
    /**
     * The beneficiary columns of disbursement_distribution (name, gender, alternateName, phone,
     * householdName, householdSize).
     */
    data class Beneficiary(
        val householdSize: Int?,
        val name: String?,
        val gender: String?,
        val alternateName: String?,
        val phone: String?,
        val householdName: String?,
    )
}
