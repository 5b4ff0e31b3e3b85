/*
 * Declares the Room database with one abstract accessor per DAO, supplied by PITDatabase_Impl,
 * which the DAO implementations receive as their database. Accessor names and return types do not
 * always correspond, so callers should go by the returned type.
 */
package pl.velvenix.wfppit.data.db

import androidx.room.RoomDatabase
import pl.velvenix.wfppit.data.db.dao.BeneficiaryDao
import pl.velvenix.wfppit.data.db.dao.DisbursementBasketDao
import pl.velvenix.wfppit.data.db.dao.BoxDao
import pl.velvenix.wfppit.data.db.dao.ConfigDao
import pl.velvenix.wfppit.data.db.dao.CustodianDao
import pl.velvenix.wfppit.data.db.dao.CustodianshipDao
import pl.velvenix.wfppit.data.db.dao.DisbursementDao
import pl.velvenix.wfppit.data.db.dao.DisbursementTransactionDao
import pl.velvenix.wfppit.data.db.dao.DistributionDao
import pl.velvenix.wfppit.data.db.dao.FormDao
import pl.velvenix.wfppit.data.db.dao.ItemDao
import pl.velvenix.wfppit.data.db.dao.PaymentDao
import pl.velvenix.wfppit.data.db.dao.PSTransactionDiagnosticsDao
import pl.velvenix.wfppit.data.db.dao.PaymentInstrumentDao
import pl.velvenix.wfppit.data.db.dao.RecordDao
import pl.velvenix.wfppit.data.db.dao.SummaryDao
import pl.velvenix.wfppit.data.db.dao.SyncDao
import pl.velvenix.wfppit.data.db.dao.VerificationDataDao
import pl.velvenix.wfppit.data.db.dao.WitnessLogDao

abstract class PITDatabase : RoomDatabase() {
    abstract fun beneficiaryDao(): BeneficiaryDao
    abstract fun boxDao(): BoxDao
    /**
     * Returns SyncDao, the interface ActivityDao_Impl implements for the disbursement_distribution
     * table.
     */
    abstract fun activityDao(): SyncDao
    abstract fun documentDao(): FormDao
    /**
     * Returns SummaryDao, implemented by CountryDao_Impl over sync_error_logs.
     */
    abstract fun syncDao(): SummaryDao
    abstract fun configDao(): ConfigDao
    abstract fun distributionDao(): DistributionDao
    abstract fun transactionDao(): CustodianDao
    abstract fun disbursementTransactionDao(): DisbursementTransactionDao
    abstract fun verificationDataDao(): VerificationDataDao
    abstract fun verificationDao(): DisbursementDao
    /**
     * Returns RecordDao, the DAO that SimCardUpdatesRepository takes for its SIM card updates.
     */
    abstract fun simCardUpdateDao(): RecordDao
    /**
     * Returns PaymentDao, implemented by PaymentDao_Impl over disbursement_final_check.
     */
    abstract fun paymentDao(): PaymentDao
    abstract fun regionDao(): WitnessLogDao
    abstract fun countryDao(): CustodianshipDao
    abstract fun profileDao(): DisbursementBasketDao
    abstract fun roleDao(): PaymentInstrumentDao
    abstract fun itemDao(): ItemDao
    abstract fun psTransactionDiagnosticsDao(): PSTransactionDiagnosticsDao
}
