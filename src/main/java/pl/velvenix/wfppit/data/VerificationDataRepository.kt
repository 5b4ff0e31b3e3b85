/*
 * Keeps the CG verification data on the device in step with the server. downloadVerificationData
 * fetches every page from CGVerificationApi, clears the table and stores each page through
 * saveAll, tagging its rows with that page's cycle. Lookups by ID number read one row back and
 * turn its stored status text into a CGVerificationStatusType.
 */
package pl.velvenix.wfppit.data

import app.distribution.entity.VerificationDataEntity as VerificationData
import pl.velvenix.wfppit.data.db.dao.VerificationDataDao
import pl.velvenix.wfppit.data.network.CGVerificationApi
import pl.velvenix.wfppit.data.network.model.countries.cg.CGVerificationDataModel
import pl.velvenix.wfppit.domain.model.countries.cg.CGVerificationStatusType
import verification.CGVerificationData

class VerificationDataRepository(
    val verificationDataDao: VerificationDataDao,
    val verificationApi: CGVerificationApi
) {

    suspend fun saveAll(currentCycle: String, data: List<CGVerificationDataModel>) {
        // The list is pre-sized to data.size, and every row gets the cycle passed in rather than
        // one taken from the item.
        val list = data.mapTo(ArrayList<VerificationData>(data.size)) { item ->
            VerificationData(
                verificationId = item.verificationId,
                idNumber = item.idNumber,
                cardNumber = item.cardNumber,
                currentCycle = currentCycle,
                status = item.status,
            )
        }
        verificationDataDao.insertAll(list)
    }

    suspend fun getCGVerificationDataByIdNumber(idNumber: String): CGVerificationData? {
        // No row for the ID number gives null. A stored status that names no
        // CGVerificationStatusType constant makes valueOf throw IllegalArgumentException.
        val item = verificationDataDao.getByIdNumber(idNumber) ?: return null
        return CGVerificationData(
            verificationId = item.verificationId,
            idNumber = item.idNumber,
            cardNumber = item.cardNumber,
            disbursementCycleId = item.currentCycle,
            status = CGVerificationStatusType.valueOf(item.status)
        )
    }

    /**
     * The cycle of the verification data on the device, null before any download.
     */
    suspend fun getCurrentCycleId(): String? = verificationDataDao.getLastCycle()

    /**
     * Replaces the data on the device by the verification site's, page by page.
     */
    suspend fun downloadVerificationData(verificationSiteId: String) {
        // All pages are fetched into memory before anything is deleted, so a failed fetch leaves
        // the stored data as it was.
        val pages = ArrayList<Pair<String, List<CGVerificationDataModel>>>()
        var page: Int? = 0
        while (page != null) {
            val response = verificationApi.fetchVerificationData(verificationSiteId, page)
            pages.add(response.currentCycle to response.data)
            // Paging starts at page 0 and stops when nextPage is null. If page 0 reports nextPage
            // 1 and page 1 reports null, exactly two requests are made.
            page = response.nextPage
        }
        verificationDataDao.deleteAll()
        pages.forEach { (cycle, data) -> saveAll(cycle, data) }
    }
}
