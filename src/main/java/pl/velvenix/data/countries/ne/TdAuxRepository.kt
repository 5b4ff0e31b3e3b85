package pl.velvenix.data.countries.ne

import app.distribution.model2.VerificationDataEntity
import app.distribution.model2.VerificationResultEntity
import neremote.TdAuxApi
import org.joda.time.DateTime
import pl.velvenix.database.dao.ReturnDao
import pl.velvenix.database.dao.VerificationResultDao
import pl.velvenix.network.countries.template.models.TEVerificationResultBody
import pl.velvenix.network.countries.template.models.TEVerificationResultDataModel

/**
 * Niger's scope card verification: the households to verify at the user's verification site
 * (synced into verification_data and looked up there by household or card number), and the results
 * kept in verification_result until they are sent.
 */
class TdAuxRepository(
    private val api: TdAuxApi,
    private val verificationResultDao: VerificationResultDao,
    private val returnDao: ReturnDao,
) {
    /**
     * Replaces the site's records with those the server lists now.
     */
    suspend fun syncVerificationData(verificationSiteId: String) {
        val records = mutableListOf<VerificationDataEntity>()
        var nextPage: String? = null
        do {
            val page = api.getVerificationData(nextPage, 1000, DateTime(0), verificationSiteId)
            records += page.verifications.map {
                VerificationDataEntity(it.id, it.expectedDocument, it.expectedCardNumber, it.expectedPhoneNumber, it.cycleId, it.result,
                    it.verificationType, it.expectedHouseholdId, null, verificationSiteId)
            }
            nextPage = page.nextPage
        } while (nextPage != null)
        verificationResultDao.deleteVerificationData()
        verificationResultDao.insertVerificationData(records)
    }

    suspend fun getByCardNumber(cardNumber: String): VerificationDataEntity? =
        verificationResultDao.getVerificationData().firstOrNull { it.cardNumber.equals(cardNumber, ignoreCase = true) }

    suspend fun getByHouseholdNumber(householdNumber: String): VerificationDataEntity? =
        verificationResultDao.getVerificationData().firstOrNull { it.householdId.equals(householdNumber, ignoreCase = true) }

    /**
     * The cycle of the site's records (one cycle at a time).
     */
    suspend fun getCurrentCycle(): String? = verificationResultDao.getVerificationData().firstOrNull()?.currentCycle

    /**
     * Returns the result as stored, with its row id.
     */
    suspend fun saveVerificationResult(result: VerificationResultEntity): VerificationResultEntity =
        result.copy(id = returnDao.insert(result))

    suspend fun getVerificationResults(): List<VerificationResultEntity> = returnDao.getAll()

    suspend fun sendVerificationResults(results: List<VerificationResultEntity>) =
        api.submitVerificationResult(TEVerificationResultBody(results.map {
            TEVerificationResultDataModel(it.verificationId, it.currentCycle, it.verificationSiteId, it.userId, it.date, it.status,
                it.unsuccessfulReason, it.comment, it.itemType, it.cardNumber, it.householdId, it.last4DigitsOfCardNumber, it.idNumber,
                it.collectorRole)
        }))

    suspend fun deleteVerificationResults(results: List<VerificationResultEntity>) = returnDao.delete(results.mapNotNull { it.id })
}
