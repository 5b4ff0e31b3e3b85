package pl.velvenix.wfppit.ui.teldatix.cards

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import pl.velvenix.database.dao.BoxTabDao
import pl.velvenix.database.types.BoxTabEntity
import pl.velvenix.wfppit.domain.interactors.box.toPaymentInstrument
import pl.velvenix.wfppit.domain.interactors.box.wholeListPager
import pl.velvenix.wfppit.domain.model.PaymentInstrument

/**
 * The synchronised returned items, one payment instrument each; each refresh of the list reads them
 * again.
 */
class GetReturnItemsFlow(private val boxTabDao: BoxTabDao) {
    operator fun invoke(): Flow<PagingData<PaymentInstrument>> = wholeListPager {
        boxTabDao.getItemsByBoxTab(BoxTabEntity.RETURNED, null).map { it.toPaymentInstrument() }
    }
}
