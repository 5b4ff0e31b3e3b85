package pl.velvenix.database.dao

import app.distribution.model2.VerificationResultEntity

/**
 * Stored verification results (verification_result).
 */
interface ReturnDao {
    suspend fun getAll(): List<VerificationResultEntity>

    /**
     * Returns the new row's id.
     */
    suspend fun insert(result: VerificationResultEntity): Int

    suspend fun delete(ids: List<Int>)
}
