package pl.velvenix.wfppit.domain.interactors.box

import pl.velvenix.database.dao.BoxTabDao
import pl.velvenix.database.types.BoxTabEntity
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.ui.teldatix.cards.fordistribution.changesite.scanner.NoItemException

/**
 * The cards of a box the device holds for distribution, by the box's number; a number no such box
 * has fails with NoItemException.
 */
class ForDistributionBoxByNumberInteractor(private val boxTabDao: BoxTabDao) {
    suspend fun execute(number: String): List<PaymentInstrument> =
        boxTabDao.getItemsByBoxTab(BoxTabEntity.FOR_DISTRIBUTION, null)
            .filter { it.boxNumber == number }
            .map { it.toPaymentInstrument() }
            .ifEmpty { throw NoItemException(number) }
}
