/*
 * Declares the persistence of disbursement transactions together with their beneficiaries. Writes
 * take the model DisbursementTransaction in an Iterable or an ArrayList, and a single-row insert
 * takes the entity. Reads return DisbursementTransactionWithBeneficiaries looked up by id, by
 * token id and date, or by token id, variant and date. Single-result reads are nullable and give
 * null when no transaction matches.
 */
package pl.velvenix.wfppit.data.db.dao

import app.distribution.entity.DisbursementBeneficiaryEntity
import app.distribution.entity.DisbursementTransactionEntity
import app.distribution.entity.DisbursementTransactionWithBeneficiaries
import app.distribution.model4.DisbursementTransaction
import java.util.Date

/**
 * Disbursement transactions (disbursement_transaction) with their beneficiaries
 * (disbursement_beneficiary), linked by disbursement_beneficiary_transaction_cross_ref.
 */
interface DisbursementTransactionDao {
    /**
     * Accepts any Iterable, whereas insertTransactions and updateTransactions require an
     * ArrayList.
     */
    suspend fun upsertTransactions(transactions: Iterable<DisbursementTransaction>)

    suspend fun insertTransactions(transactions: ArrayList<DisbursementTransaction>)

    suspend fun deleteAllTransactions()

    suspend fun deleteTransactionState(transactionState: DisbursementTransaction)

    suspend fun deleteTransactionItem(transactionItem: DisbursementBeneficiaryEntity)

    suspend fun deleteTransactionsList(transactions: ArrayList<DisbursementTransaction>)

    suspend fun insertTransaction(transaction: DisbursementTransactionEntity)

    suspend fun updateTransactions(transactions: ArrayList<DisbursementTransaction>)

    suspend fun deleteTransactionsTable()

    /**
     * Matches on token id and date only; getTransactionByKey also takes a variant, so it picks one
     * variant's transaction for that token and day.
     */
    suspend fun getTransactionsByNameAndDate(tokenId: String, date: Date): DisbursementTransactionWithBeneficiaries?

    suspend fun getTransactionByKey(tokenId: String, variant: String, date: Date): DisbursementTransactionWithBeneficiaries?

    suspend fun getTransactionsByDate(tokenId: String, date: Date): DisbursementTransactionWithBeneficiaries?

    suspend fun getTransactionById(id: String): DisbursementTransactionWithBeneficiaries?

    suspend fun getAllTransactions(): List<DisbursementTransactionWithBeneficiaries>

    suspend fun getTransactionByIdAsync(transactionId: String): DisbursementTransactionWithBeneficiaries?

    suspend fun hasTransaction(transactionId: String): Boolean

    /**
     * Like deleteAllTransactions and deleteTransactionsTable, this takes no arguments;
     * deleteAllTransactionItems is the one named for the beneficiary rows.
     */
    suspend fun clearTransactions()

    suspend fun deleteAllTransactionItems()
}
