package pl.velvenix.database.dao

import app.distribution.model2.PhoneNumberUpdateEntity

/**
 * Phone number updates (phone_number_update) waiting to be sent.
 */
interface DocumentDao {
    suspend fun deleteAll()

    suspend fun getAll(): List<PhoneNumberUpdateEntity>

    suspend fun delete(phoneNumberUpdateEntity: PhoneNumberUpdateEntity)

    /**
     * Completes with a Long, while ReturnDao.insert and DistributionDao.insertWholeDistribution
     * hand back Int, so callers that mix these DAOs must convert between the two.
     */
    suspend fun insertAndReturnId(phoneNumberUpdateEntity: PhoneNumberUpdateEntity): Long

    suspend fun findByCode(str: String): PhoneNumberUpdateEntity?
}
