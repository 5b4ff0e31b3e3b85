package app.distribution.entity

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation
import app.distribution.model4.DisbursementTransaction
import pl.velvenix.wfppit.domain.model.DisbursementBeneficiary

/**
 * Pairs a transaction with the beneficiaries linked to it through
 * disbursement_beneficiary_transaction_cross_ref. Room fills the list with a separate query.
 */
data class DisbursementTransactionWithBeneficiaries(
    @Embedded val transaction: DisbursementTransactionEntity,
    @Relation(
        parentColumn = "transactionId",
        entityColumn = "id",
        associateBy = Junction(BeneficiaryTransactionCrossRef::class, parentColumn = "transactionId", entityColumn = "beneficiaryId")
    )
    val beneficiaries: List<DisbursementBeneficiaryEntity>
) {
    /**
     * Rebuilds the domain transaction. Only id, name, documentType (as idNumber, the row's one
     * document column) and isMainBeneficiary are copied into each domain beneficiary.
     */
    fun toDomainModel() = DisbursementTransaction(
        transactionId = transaction.transactionId,
        tokenId = transaction.tokenId,
        variant = transaction.variant,
        allowances = transaction.allowances,
        beneficiaries = beneficiaries.map { beneficiary ->
            DisbursementBeneficiary(
                id = beneficiary.id,
                name = beneficiary.name,
                idNumber = beneficiary.documentType,
                isMainBeneficiary = beneficiary.isMainBeneficiary
            )
        },
        householdSize = transaction.householdSize,
        householdChildren = transaction.householdChildren,
        state = transaction.state,
        lnsStatus = transaction.lnsStatus,
        cyclePeriodFrom = transaction.cyclePeriodFrom,
        cyclePeriodTo = transaction.cyclePeriodTo
    )
}
