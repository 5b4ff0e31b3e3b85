package pl.velvenix.wfppit.domain.interactors.box

import java.time.LocalDate
import pl.velvenix.database.dao.BoxTabDao
import pl.velvenix.database.types.BoxTabEntity
import pl.velvenix.wfppit.domain.model.PaymentInstrument

/**
 * The cards the device holds as distributed: of every day, or only those handed out today.
 */
class GetDistributedItemsUseCase(private val boxTabDao: BoxTabDao) {
    suspend operator fun invoke(allDays: Boolean): List<PaymentInstrument> =
        boxTabDao.getItemsByBoxTab(BoxTabEntity.DISTRIBUTED, if (allDays) null else LocalDate.now().toString())
            .map { it.toPaymentInstrument() }
}
