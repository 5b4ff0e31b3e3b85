package pl.velvenix.database.dao

import app.distribution.model2.VerificationDataEntity

/**
 * The beneficiaries to verify at the user's verification site (verification_data), as the last sync
 * brought them; Room's implementation is VerificationResultDaoImpl.
 */
interface VerificationResultDao {
    suspend fun getVerificationData(): List<VerificationDataEntity>

    suspend fun insertVerificationData(data: List<VerificationDataEntity>)

    suspend fun deleteVerificationData()
}
