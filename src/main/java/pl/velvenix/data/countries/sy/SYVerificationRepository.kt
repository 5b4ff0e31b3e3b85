package pl.velvenix.data.countries.sy

import app.distribution.model2.VerificationDataEntity
import app.distribution.model2.VerificationResultEntity
import app.network.sy.SYVerificationApi
import app.network.sy.SYVerificationResultBody
import evritra.EvriTraData
import evritra.EvriTraResultData
import org.joda.time.DateTime
import pl.velvenix.database.dao.ReturnDao
import pl.velvenix.database.dao.VerificationResultDao

/**
 * Syria's verification: the people to verify at the user's verification site (synced into
 * verification_data and looked up there by their ID document), and the results kept in
 * verification_result until they are sent.
 */
class SYVerificationRepository(
    private val api: SYVerificationApi,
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
                    it.verificationType, null, it.cardType, verificationSiteId)
            }
            page = response.nextPage
        }
        verificationResultDao.deleteVerificationData()
        verificationResultDao.insertVerificationData(records)
    }

    /**
     * The site's record of the holder of this ID document, or null.
     */
    suspend fun getByDocument(document: String): EvriTraData? =
        verificationResultDao.getVerificationData().firstOrNull { it.idNumber.equals(document, ignoreCase = true) }?.let {
            EvriTraData(it.verificationId, it.currentCycle, it.status, it.itemType.orEmpty(), it.cardNumber, it.idNumber, it.cardType)
        }

    suspend fun saveVerificationResult(result: EvriTraResultData) = with(result) {
        returnDao.insert(VerificationResultEntity(null, id, cycleId, verificationSiteId, document, cardNumber, null,
            null, verificationType, this.result, reason, date, userId, null, reasonComment, last4DigitsOfCardNumber, null, cardType))
    }

    suspend fun getVerificationResults(): List<EvriTraResultData> = returnDao.getAll().map {
        EvriTraResultData(it.id, it.verificationId, it.currentCycle, it.verificationSiteId, it.userId, it.date, it.status,
            it.unsuccessfulReason, it.comment, it.itemType, it.cardNumber, it.last4DigitsOfCardNumber, it.idNumber, it.cardType)
    }

    /**
     * Sends the results kept, then lets go of those sent.
     */
    suspend fun sendVerificationResults() {
        val results = getVerificationResults()
        if (results.isEmpty()) return
        api.postVerificationResult(SYVerificationResultBody(results))
        returnDao.delete(results.mapNotNull { it.databaseId })
    }
}
