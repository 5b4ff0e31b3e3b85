package pl.velvenix.wfppit.domain.interactors.paymentinstrument

import pl.velvenix.database.dao.BoxTabDao
import pl.velvenix.database.types.BoxTabEntity
import pl.velvenix.wfppit.domain.interactors.box.toPaymentInstrument
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.domain.model.PaymentInstrumentType

/**
 * The item of this type waiting for distribution that is assigned to the household (any case).
 */
class GetPIByHouseholdId(private val boxTabDao: BoxTabDao) {
    suspend operator fun invoke(householdId: String, type: PaymentInstrumentType): PaymentInstrument? =
        boxTabDao.getItemsByBoxTab(BoxTabEntity.FOR_DISTRIBUTION, null)
            .filter { it.householdId.equals(householdId, ignoreCase = true) }
            .map { it.toPaymentInstrument() }
            .firstOrNull { it.type == type }
}
