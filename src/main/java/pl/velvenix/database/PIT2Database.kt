/*
 * Declares the Room database as an abstract class with one abstract accessor per DAO, fourteen in
 * all. Each accessor returns a DAO interface. The implementations shown, such as
 * BeneficiaryDaoImpl, CanceledDistributionDaoImpl and DeviceDailyCounterDaoImpl, take
 * PIT2Database_Impl as their constructor argument and run their SQL on its connections.
 */
package pl.velvenix.database

import androidx.room.RoomDatabase
import pl.velvenix.database.dao.AnalyticsDao
import pl.velvenix.database.dao.BeneficiaryDao
import pl.velvenix.database.dao.BeneficiaryDocumentDao
import pl.velvenix.database.dao.BoxTabDao
import pl.velvenix.database.dao.CanceledDistributionDao
import pl.velvenix.database.dao.DeviceDailyCounterDao
import pl.velvenix.database.dao.DistributionDao
import pl.velvenix.database.dao.DocumentDao
import pl.velvenix.database.dao.HouseholdDao
import pl.velvenix.database.dao.ItemTypeDao
import pl.velvenix.database.dao.ReturnDao
import pl.velvenix.database.dao.TransactionDao
import pl.velvenix.database.dao.VerificationResultDao
import pl.velvenix.database.dao.WitnessDao

/**
 * The second Room database ("pit-2-database"); Room finds PIT2Database_Impl beside it, which builds
 * each DAO on first use.
 */
abstract class PIT2Database : RoomDatabase() {
    abstract fun analyticsDao(): AnalyticsDao
    /**
     * Returns the BoxTabDao type that ZwRepository takes in its constructor.
     */
    abstract fun boxTabDao(): BoxTabDao
    /**
     * Returns the BeneficiaryDao type that ZwBeneficiariesRepository takes in its constructor.
     */
    abstract fun beneficiaryDao(): BeneficiaryDao
    /**
     * Returns the DistributionDao type that ZwDistributionRepository uses to record distributions
     * and delete the uploaded ones.
     */
    abstract fun distributionDao(): DistributionDao
    abstract fun transactionDao(): TransactionDao
    abstract fun itemTypeDao(): ItemTypeDao
    abstract fun householdDao(): HouseholdDao
    abstract fun witnessDao(): WitnessDao
    abstract fun beneficiaryDocumentDao(): BeneficiaryDocumentDao
    abstract fun verificationResultDao(): VerificationResultDao
    abstract fun returnDao(): ReturnDao
    abstract fun documentDao(): DocumentDao
    abstract fun deviceDailyCounterDao(): DeviceDailyCounterDao
    /**
     * Returns the DAO implemented by CanceledDistributionDaoImpl over canceled_distribution.
     */
    abstract fun canceledDistributionDao(): CanceledDistributionDao
}
