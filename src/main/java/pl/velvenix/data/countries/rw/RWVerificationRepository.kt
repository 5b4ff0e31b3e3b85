package pl.velvenix.data.countries.rw

import app.distribution.model2.VerificationDataEntity
import app.distribution.model2.VerificationResultEntity
import app.network.rw.RWVerificationApi
import org.joda.time.DateTime
import pl.velvenix.database.dao.ReturnDao
import pl.velvenix.database.dao.VerificationResultDao
import pl.velvenix.network.countries.rw.models.RWVerificationResultBody
import pl.velvenix.network.countries.rw.models.RWVerificationResultDataModel
import verification.data.RWVerificationData
import verification.data.RWVerificationResultData

/**
 * Rwanda's bank card verification: the card holders to verify at the user's verification site
 * (synced into verification_data and looked up there by their ID document), and the results kept in
 * verification_result until they are sent.
 */
class RWVerificationRepository(
    private val api: RWVerificationApi,
    private val verificationResultDao: VerificationResultDao,
    private val returnDao: ReturnDao,
) {
    /**
     * Replaces the site's records with those the server lists now, page after page from the first.
     */
    suspend fun syncVerificationData(verificationSiteId: String) {
        val records = mutableListOf<VerificationDataEntity>()
        var page: String? = "0"
        while (page != null) {
            val response = api.fetchVerificationData(page, 1000, DateTime(0), verificationSiteId)
            records += response.verifications.map {
                VerificationDataEntity(it.id, it.expectedDocument, it.expectedCardNumber, null, it.cycleId, it.result,
                    it.verificationType, null, null, verificationSiteId)
            }
            page = response.nextPage
        }
        verificationResultDao.deleteVerificationData()
        verificationResultDao.insertVerificationData(records)
    }

    /**
     * The site's record of the holder of this ID document, or null.
     */
    suspend fun getByDocument(document: String): RWVerificationData? =
        verificationResultDao.getVerificationData().firstOrNull { it.idNumber.equals(document, ignoreCase = true) }?.let {
            RWVerificationData(it.verificationId, it.currentCycle, it.status, it.itemType.orEmpty(), it.cardNumber, it.idNumber)
        }

    /**
     * The cycle of the site's records (one cycle at a time).
     */
    suspend fun getCurrentCycle(): String? = verificationResultDao.getVerificationData().firstOrNull()?.currentCycle

    /**
     * Returns the result as stored, with its row id.
     */
    suspend fun saveVerificationResult(result: RWVerificationResultData): RWVerificationResultData = with(result) {
        copy(databaseId = returnDao.insert(VerificationResultEntity(null, id, cycleId, verificationSiteId, document, cardNumber, null,
            null, verificationType, this.result, reason, date, userId, null, reasonComment, last4DigitsOfCardNumber, collectorRole, null)))
    }

    suspend fun getVerificationResults(): List<RWVerificationResultData> = returnDao.getAll().map {
        RWVerificationResultData(it.id, it.verificationId, it.currentCycle, it.verificationSiteId, it.userId, it.date, it.status,
            it.unsuccessfulReason, it.comment, it.itemType, it.cardNumber, it.last4DigitsOfCardNumber, it.idNumber, it.collectorRole)
    }

    suspend fun sendVerificationResults(results: List<RWVerificationResultData>) =
        api.postVerificationResult(RWVerificationResultBody(results.map {
            RWVerificationResultDataModel(it.id, it.cycleId, it.verificationSiteId, it.userId, it.date, it.result, it.reason,
                it.reasonComment, it.verificationType, it.cardNumber, it.last4DigitsOfCardNumber, it.document, it.collectorRole)
        }))

    suspend fun deleteVerificationResults(results: List<RWVerificationResultData>) =
        returnDao.delete(results.mapNotNull { it.databaseId })
}
