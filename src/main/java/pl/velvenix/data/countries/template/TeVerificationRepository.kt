package pl.velvenix.data.countries.template

import app.distribution.model2.VerificationDataEntity
import app.distribution.model2.VerificationResultEntity
import app.te.service.TeVerificationApi
import dalvalin.TEVerificationData
import dalvalin.TEVerificationOTP
import dalvalin.TEVerificationResultData
import org.joda.time.DateTime
import pl.velvenix.database.dao.ReturnDao
import pl.velvenix.database.dao.VerificationResultDao
import pl.velvenix.network.countries.template.models.TEVerificationOTPModel
import pl.velvenix.network.countries.template.models.TEVerificationResultBody
import pl.velvenix.network.countries.template.models.TEVerificationResultDataModel
import repositories.VerificationRepository

/**
 * The Template country's verification: the beneficiaries to verify at the user's verification site
 * (synced into verification_data and looked up there), the SMS code sent to and checked for a
 * record, and the results kept in verification_result until they are sent.
 */
class TeVerificationRepository(
    private val api: TeVerificationApi,
    private val verificationResultDao: VerificationResultDao,
    private val returnDao: ReturnDao,
) : VerificationRepository {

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

    override suspend fun fetchVerificationData(recordId: String, cycleId: String): TEVerificationData =
        records().first { it.id == recordId && it.cycleId == cycleId }

    /**
     * Sends the record's SMS code to the phone number it has.
     */
    override suspend fun requestOtp(recordId: String, cycleId: String): TEVerificationData =
        fetchVerificationData(recordId, cycleId).also { api.sendCode(recordId, TEVerificationOTPModel(it.expectedPhoneNumber.orEmpty())) }

    /**
     * The record whose household, ID document or card is the identifier given, of the cycle given
     * or, with none, of the cycle in progress (the site's records are those of one cycle).
     */
    override suspend fun requestTeVerification(cycleId: String, beneficiaryId: String): TEVerificationData =
        records().first {
            (cycleId.isEmpty() || it.cycleId == cycleId) &&
                beneficiaryId in listOf(it.expectedHouseholdId, it.expectedDocument, it.expectedCardNumber)
        }

    override suspend fun requestVerificationOtp(recordId: String, verificationOTP: TEVerificationOTP) =
        api.sendCode(recordId, TEVerificationOTPModel(verificationOTP.phoneNumber))

    /**
     * The code typed goes in the request's path; the body names the phone it was sent to.
     */
    override suspend fun verifyOtp(cycleId: String, beneficiaryId: String, verificationOTP: TEVerificationOTP) =
        api.verifyCode(beneficiaryId, verificationOTP.phoneNumber,
            TEVerificationOTPModel(fetchVerificationData(beneficiaryId, cycleId).expectedPhoneNumber.orEmpty()))

    /**
     * Returns the result as stored, with its row id.
     */
    suspend fun saveVerificationResult(result: TEVerificationResultData): TEVerificationResultData = with(result) {
        copy(databaseId = returnDao.insert(VerificationResultEntity(null, id, cycleId, verificationSiteId, document, cardNumber, null,
            householdId, verificationType, this.result, reason, date, userId, null, reasonComment, last4DigitsOfCardNumber,
            collectorRole, null)))
    }

    override suspend fun getVerificationResults(): List<TEVerificationResultData> = returnDao.getAll().map {
        TEVerificationResultData(it.id, it.verificationId, it.currentCycle, it.verificationSiteId, it.userId, it.date, it.status,
            it.unsuccessfulReason, it.comment, it.itemType, it.cardNumber, it.householdId, it.last4DigitsOfCardNumber, it.idNumber,
            it.collectorRole)
    }

    override suspend fun sendVerificationResults(results: List<TEVerificationResultData>) =
        api.submitVerificationResult(TEVerificationResultBody(results.map {
            TEVerificationResultDataModel(it.id, it.cycleId, it.verificationSiteId, it.userId, it.date, it.result, it.reason,
                it.reasonComment, it.verificationType, it.cardNumber, it.householdId, it.last4DigitsOfCardNumber, it.document,
                it.collectorRole)
        }))

    override suspend fun deleteVerificationResults(results: List<TEVerificationResultData>) =
        returnDao.delete(results.mapNotNull { it.databaseId })

    private suspend fun records() = verificationResultDao.getVerificationData().map {
        TEVerificationData(it.verificationId, it.currentCycle, it.status, it.itemType.orEmpty(), it.cardNumber, it.idNumber,
            it.householdId.orEmpty(), it.phoneNumber)
    }
}
