/*
 * Stores cancelled card distributions on the device and sends them to the server one at a time.
 * checkItem inserts a record and returns it carrying the row id the DAO assigned. submitItem sends
 * that record for the session's country and item type, deletes its local row, and returns the
 * server's readiness token.
 */
package pl.velvenix.data.common.distribution

import app.distribution.model.CanceledDistribution
import app.distribution.model2.CanceledDistributionEntity
import app.network.api.DistributionApi
import pl.velvenix.database.dao.CanceledDistributionDao
import pl.velvenix.network.common.distribution.models.CancelableRequestsModel
import pl.velvenix.network.common.distribution.models.CanceledDistributionModel
import pl.velvenix.network.common.sendandreceive.types.ItemTypeModel
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.session.getUserCountry
import remote.api.CanceledDistributionRepository

/**
 * Cancelled card distributions kept in canceled_distribution and sent for the session's country and
 * item type; a sent one leaves the device.
 */
class CanceledDistributionRepositoryImpl(
    private val canceledDistributionDao: CanceledDistributionDao,
    private val api: DistributionApi,
    private val sessionReader: AuthSessionSource,
) : CanceledDistributionRepository {

    /**
     * The DAO's insert result becomes the id, narrowed with toInt. Callers should pass the
     * returned copy, not their argument, to submitItem so the delete matches the stored row.
     */
    override suspend fun checkItem(canceledItem: CanceledDistribution): CanceledDistribution =
        canceledItem.copy(id = canceledDistributionDao.insert(canceledItem.toEntity()).toInt())

    override suspend fun submitItem(canceledItem: CanceledDistribution): String? {
        // With no country in the session, submitting stops with a NullPointerException before any
        // request is made.
        val country = getUserCountry(sessionReader) ?: throw NullPointerException("Country is null!")
        // The item type crosses to the network enum by name, and this one distribution is sent as
        // a one-item list.
        val response = api.cancelDistribution(country.code, ItemTypeModel.valueOf(sessionReader.getItemType().name),
            CancelableRequestsModel(listOf(with(canceledItem) { CanceledDistributionModel(barcode, userId, date, distributionSiteId) })))
        // The row is deleted only after the call returns, so a call that throws leaves it on the
        // device.
        canceledDistributionDao.delete(canceledItem.toEntity())
        return response.readinessToken
    }

    private fun CanceledDistribution.toEntity() = CanceledDistributionEntity(id, barcode, date, userId, distributionSiteId)
}
