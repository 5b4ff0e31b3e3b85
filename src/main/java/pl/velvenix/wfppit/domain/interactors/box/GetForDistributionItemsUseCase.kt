/*
 * Reads every item the device holds in the FOR_DISTRIBUTION tab and maps each one to a
 * PaymentInstrument.
 */
package pl.velvenix.wfppit.domain.interactors.box

import pl.velvenix.database.dao.BoxTabDao
import pl.velvenix.database.types.BoxTabEntity
import pl.velvenix.wfppit.domain.model.PaymentInstrument

/**
 * The cards the device holds for distribution.
 */
class GetForDistributionItemsUseCase(private val boxTabDao: BoxTabDao) {
    /**
     * A null date reads items of every day, and an empty tab gives an empty list.
     */
    suspend operator fun invoke(): List<PaymentInstrument> =
        boxTabDao.getItemsByBoxTab(BoxTabEntity.FOR_DISTRIBUTION, null).map { it.toPaymentInstrument() }
}
