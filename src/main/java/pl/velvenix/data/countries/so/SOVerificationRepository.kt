package pl.velvenix.data.countries.so

import app.distribution.model2.VerificationDataEntity
import app.network.so.SOVerificationApi
import app.verification.SOVerificationData
import org.joda.time.DateTime
import pl.velvenix.database.dao.VerificationResultDao
import pl.velvenix.wfppit.ui.common.models.VerificationStatusType

/**
 * Somalia's SIM card verification: the households to verify at the user's verification site,
 * synced into verification_data and looked up there by the household's number.
 */
class SOVerificationRepository(
    private val api: SOVerificationApi,
    private val verificationResultDao: VerificationResultDao,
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
                VerificationDataEntity(it.id, it.expectedDocument, it.expectedCardNumber, it.expectedPhoneNumber, it.cycleId, it.result,
                    it.verificationType, it.expectedHouseholdId, null, verificationSiteId)
            }
            page = response.nextPage
        }
        verificationResultDao.deleteVerificationData()
        verificationResultDao.insertVerificationData(records)
    }

    /**
     * The site's record of the household with this number, or null.
     */
    suspend fun getByHousehold(householdId: String): SOVerificationData? =
        verificationResultDao.getVerificationData().firstOrNull { it.householdId.equals(householdId, ignoreCase = true) }?.let {
            SOVerificationData(it.verificationId, it.currentCycle, it.status, it.itemType.orEmpty(), it.cardNumber, it.idNumber,
                it.householdId.orEmpty(), it.phoneNumber)
        }

    /**
     * Marks the record verified on the device.
     */
    suspend fun markVerified(recordId: String) {
        verificationResultDao.getVerificationData().firstOrNull { it.verificationId == recordId }?.let {
            verificationResultDao.insertVerificationData(listOf(it.copy(status = VerificationStatusType.SUCCESSFUL.code)))
        }
    }
}
