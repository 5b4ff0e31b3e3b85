package pl.velvenix.data.countries.bf

import app.bf.DorleTraResultData
import app.bf.VerificationData
import app.distribution.model2.VerificationDataEntity
import app.distribution.model2.VerificationResultEntity
import network.bf.BfApi
import pl.velvenix.database.dao.VerificationAttemptDao
import pl.velvenix.database.dao.VerificationDao
import pl.velvenix.network.countries.bf.models.DorleTraResultBody

/**
 * Burkina Faso's verification data (as the DI names it): the records
 * of the user's verification site come down over BfApi into the device; the results are kept until
 * sent.
 */
class DorleTraDataRepository(
    private val api: BfApi,
    private val verificationDao: VerificationDao,
    private val verificationAttemptDao: VerificationAttemptDao,
) {
    /**
     * Replaces the records on the device by the site's, page after page from the first.
     */
    suspend fun syncVerificationData(verificationSiteId: String) {
        val records = mutableListOf<VerificationDataEntity>()
        var page: String? = "0"
        while (page != null) {
            val response = api.syncVerifications(page, 1000, null, null, verificationSiteId)
            records += response.verifications.map {
                VerificationDataEntity(it.verificationId, it.document, it.cardNumber, null, it.verificationCycleId, it.status,
                    null, null, null, verificationSiteId)
            }
            page = response.nextPage
        }
        verificationDao.deleteVerificationData()
        verificationDao.insertVerificationData(records)
    }

    /**
     * The site's record of this ID document, or null.
     */
    suspend fun getByDocument(document: String): VerificationData? =
        verificationDao.getVerificationData().firstOrNull { it.idNumber.equals(document, ignoreCase = true) }?.let {
            VerificationData(it.verificationId, it.currentCycle, it.status, it.cardNumber, it.idNumber)
        }

    suspend fun getCurrentCycle(): String? = verificationDao.getVerificationData().firstOrNull()?.currentCycle

    suspend fun saveResult(result: DorleTraResultData): Int = with(result) {
        verificationAttemptDao.insert(VerificationResultEntity(null, verificationId, currentCycle, verificationSiteId, document,
            cardNumber, null, null, null, status, unsuccessfulReason, date, userId, null, comment, null, null, null))
    }

    suspend fun getResults(): List<DorleTraResultData> = verificationAttemptDao.getAll().map {
        DorleTraResultData(it.id, it.verificationId, it.currentCycle, it.verificationSiteId, it.userId, it.date, it.status,
            it.unsuccessfulReason, it.comment, it.cardNumber, it.idNumber)
    }

    /**
     * Sends each result, one body a result, and lets go of those the server took.
     */
    suspend fun sendResults(results: List<DorleTraResultData>) {
        for (result in results) {
            with(result) {
                api.postVerification(DorleTraResultBody(verificationId, currentCycle, verificationSiteId, userId, date, status,
                    unsuccessfulReason, comment, cardNumber, document))
            }
            result.databaseId?.let { verificationAttemptDao.delete(listOf(it)) }
        }
    }
}
