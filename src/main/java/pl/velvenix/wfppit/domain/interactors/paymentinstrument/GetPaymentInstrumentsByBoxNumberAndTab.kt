/*
 * Reads one box's items in one tab from the local item table and maps them to PaymentInstruments.
 */
package pl.velvenix.wfppit.domain.interactors.paymentinstrument

import pl.velvenix.database.dao.BoxTabDao
import pl.velvenix.database.types.BoxTabEntity
import pl.velvenix.wfppit.data.network.DistributionBoxTab
import pl.velvenix.wfppit.domain.interactors.box.toPaymentInstrument
import pl.velvenix.wfppit.domain.model.PaymentInstrument

/**
 * The synchronised items of one box in one tab.
 */
class GetPaymentInstrumentsByBoxNumberAndTab(private val boxTabDao: BoxTabDao) {
    /**
     * The tab crosses by name, so BoxTabEntity.valueOf throws for any DistributionBoxTab that has
     * no entity of the same name.
     */
    suspend operator fun invoke(boxNumber: String, tab: DistributionBoxTab): List<PaymentInstrument> =
        boxTabDao.getItems(BoxTabEntity.valueOf(tab.name), boxNumber).map { it.toPaymentInstrument() }
}
