/*
 * Reverses the distribution of one item, in the order shown below, all within a single suspend
 * call.
 */
package pl.velvenix.wfppit.ui.teldatix.cards.distributed.undodistribution

import app.distribution.model.CanceledDistribution
import org.joda.time.DateTime
import pl.velvenix.database.dao.BoxTabDao
import pl.velvenix.database.types.BoxTabEntity
import pl.velvenix.domain.common.distribution.usecases.DecrementDeviceDailyCounterUseCase
import pl.velvenix.domain.common.distribution.usecases.SaveCancelCardDistributionUseCase
import pl.velvenix.domain.common.distribution.usecases.SendCancelCardDistributionUseCase
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.session.getCurrentUser
import pl.velvenix.wfppit.utils.formatIsoDateTime

/**
 * Undoes the distribution of the item with this barcode: the cancellation is kept on the device, the
 * day's count goes down, the item waits for distribution again, and the cancellation is sent.
 */
class UndoDistributionInteractor(
    private val saveCancelDistribution: SaveCancelCardDistributionUseCase,
    private val sendCancelDistribution: SendCancelCardDistributionUseCase,
    private val decrementDeviceDailyCounter: DecrementDeviceDailyCounterUseCase,
    private val boxTabDao: BoxTabDao,
    private val sessionReader: AuthSessionSource,
) {
    suspend fun execute(barcode: String) {
        // Any item that is missing or not distributed stops the call here, before anything
        // changes.
        val item = boxTabDao.getItemByBarcode(barcode)?.takeIf { it.boxTab == BoxTabEntity.DISTRIBUTED }
            ?: throw IllegalStateException("No distributed item $barcode")
        // A missing current user throws at the forced read. The new record has no id and is
        // stamped with the current time and the site.
        val saved = saveCancelDistribution(CanceledDistribution(null, item.barcode, getCurrentUser(sessionReader)!!.id,
            DateTime().formatIsoDateTime(), sessionReader.getSiteId()))
        // Uses the saved record's barcode.
        decrementDeviceDailyCounter(listOf(saved.barcode))
        // Stored back on the device as waiting for distribution, with its household cleared.
        boxTabDao.insertItems(listOf(item.copy(boxTab = BoxTabEntity.FOR_DISTRIBUTION, householdId = null)))
        // Sent last. If sending throws, the local changes above are already made.
        sessionReader.addReadinessToken(sendCancelDistribution(saved))
    }
}
