package pl.velvenix.data.countries.jo

import api.jo.JoApi
import app.distribution.model2.VerificationDataEntity
import app.distribution.model2.VerificationResultEntity
import jo.models.JOVerificationData
import jo.models.JOVerificationResultData
import org.joda.time.DateTime
import pl.velvenix.database.dao.ReturnDao
import pl.velvenix.database.dao.VerificationResultDao
import pl.velvenix.network.countries.jo.model.JOVerificationOTPModel
import pl.velvenix.network.countries.jo.model.JOVerificationResultBody

/**
 * Jordan's verification: the people to verify (synced into verification_data and looked up there by
 * their ID number), the SMS code sent to and checked for a record, and the results kept in
 * verification_result until the sync sends them.
 */
class JoVerificationRepository(
    private val api: JoApi,
    private val verificationResultDao: VerificationResultDao,
    private val returnDao: ReturnDao,
) {
    /**
     * Replaces the records held with those of the cycle in progress (the server's, asked with no cycle).
     */
    suspend fun syncVerificationData(verificationSiteId: String) {
        val records = mutableListOf<VerificationDataEntity>()
        var page: String? = "0"
        while (page != null) {
            val response = api.syncVerificationData(page, 1000, DateTime(0), "")
            records += response.verifications.map {
                VerificationDataEntity(it.verificationId, it.idNumber, it.cardNumber, it.phoneNumber, it.verificationCycleId, it.status,
                    it.type, null, null, verificationSiteId)
            }
            page = response.nextPage
        }
        verificationResultDao.deleteVerificationData()
        verificationResultDao.insertVerificationData(records)
    }

    suspend fun getByIdNumber(idNumber: String): JOVerificationData? =
        verificationResultDao.getVerificationData().firstOrNull { it.idNumber.equals(idNumber, ignoreCase = true) }?.let {
            JOVerificationData(it.currentCycle, it.verificationId, it.idNumber.orEmpty(), it.itemType.orEmpty(), it.status, it.cardNumber,
                it.phoneNumber)
        }

    /**
     * The cycle of the records held (one cycle at a time).
     */
    suspend fun getCurrentCycle(): String? = verificationResultDao.getVerificationData().firstOrNull()?.currentCycle

    suspend fun sendCode(verificationId: String, phoneNumber: String, idNumber: String) =
        api.sendCode(verificationId, JOVerificationOTPModel(phoneNumber, idNumber))

    /**
     * Fails (an HTTP error) when the code is not the one sent.
     */
    suspend fun verifyCode(verificationId: String, code: String, phoneNumber: String, idNumber: String) =
        api.verifyCode(verificationId, code, JOVerificationOTPModel(phoneNumber, idNumber))

    suspend fun saveVerificationResult(result: JOVerificationResultData): JOVerificationResultData = with(result) {
        copy(databaseId = returnDao.insert(VerificationResultEntity(null, verificationId, currentCycle, verificationSiteId, idNumber,
            cardNumber, phoneNumber, null, itemType, status, unsuccessfulReason, date, userId, updatedPhoneNumber, null, null, null, null)))
    }

    suspend fun getVerificationResults(): List<JOVerificationResultData> = returnDao.getAll().map {
        JOVerificationResultData(it.id, it.verificationId, it.currentCycle, it.idNumber.orEmpty(), it.cardNumber, it.phoneNumber,
            it.updatedPhoneNumber, it.status, it.unsuccessfulReason, it.itemType, it.verificationSiteId, it.userId, it.date)
    }

    /**
     * Sends the results one at a time; each sent is forgotten.
     */
    suspend fun sendVerificationResults(results: List<JOVerificationResultData>) = results.forEach {
        api.submitVerification(JOVerificationResultBody(it.verificationId, it.currentCycle, it.idNumber, it.cardNumber, it.phoneNumber,
            it.updatedPhoneNumber, it.status, it.unsuccessfulReason, it.itemType, it.verificationSiteId, it.userId, it.date))
        returnDao.delete(listOfNotNull(it.databaseId))
    }
}
