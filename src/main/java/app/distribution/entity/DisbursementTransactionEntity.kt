/*
 * Stores one disbursement transaction per row, keyed by transaction_id and tied through token_id
 * to a payment instrument row. The secondary constructor copies a domain DisbursementTransaction
 * into a row, and DisbursementTransactionWithBeneficiaries turns a row back into the domain model.
 * Beneficiaries are not held in this table; they are joined through a cross-reference table. Room
 * can store the enum, list and Date columns only through type converters.
 */
package app.distribution.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey
import app.distribution.model4.DisbursementTransaction
import pl.velvenix.wfppit.domain.model.DisbursementAllowance
import pl.velvenix.wfppit.domain.model.Status
import pl.velvenix.wfppit.domain.model.TransactionState
import pl.velvenix.wfppit.domain.model.TransactionVariant
import java.util.Date

/**
 * Each row's token_id must match an existing PaymentInstrumentEntity token_id, and deleting that
 * instrument also deletes its transactions.
 */
@Entity(tableName = "disbursement_transaction",
    foreignKeys = [ForeignKey(
        entity = PaymentInstrumentEntity::class,
        parentColumns = ["token_id"],
        childColumns = ["token_id"],
        onDelete = ForeignKey.CASCADE
    )])
data class DisbursementTransactionEntity(
    @PrimaryKey @ColumnInfo(name = "transaction_id") val transactionId: String,
    @ColumnInfo(name = "token_id") val tokenId: String,
    @ColumnInfo(name = "variant") val variant: TransactionVariant,
    @ColumnInfo(name = "allowances") val allowances: List<DisbursementAllowance>,
    @ColumnInfo(name = "household_size") val householdSize: Int?,
    @ColumnInfo(name = "household_children") val householdChildren: Int?,
    @ColumnInfo(name = "state") val state: TransactionState,
    @ColumnInfo(name = "lns_status") val lnsStatus: Status?,
    @ColumnInfo(name = "cycle_period_from") val cyclePeriodFrom: Date,
    @ColumnInfo(name = "cycle_period_to") val cyclePeriodTo: Date
) {
    /**
     * The domain transaction's beneficiaries are not copied; the cross-reference rows must be
     * written separately or the reloaded transaction has an empty beneficiary list.
     */
    constructor(disbursementTransaction: DisbursementTransaction) : this(
        disbursementTransaction.transactionId,
        disbursementTransaction.tokenId,
        disbursementTransaction.variant,
        disbursementTransaction.allowances,
        disbursementTransaction.householdSize,
        disbursementTransaction.householdChildren,
        disbursementTransaction.state,
        disbursementTransaction.lnsStatus,
        disbursementTransaction.cyclePeriodFrom,
        disbursementTransaction.cyclePeriodTo
    )
}
