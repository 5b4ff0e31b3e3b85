package pl.velvenix.wfppit.domain.interactors.paymentinstrument

import pl.velvenix.database.dao.BoxTabDao
import pl.velvenix.database.types.BoxTabEntity
import pl.velvenix.wfppit.domain.interactors.box.toPaymentInstrument
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.domain.model.PaymentInstrumentType
import pl.velvenix.wfppit.ui.teldatix.distribute.ScannerViewType

/**
 * The item of this type with this code, whatever its tab: by barcode, or by the scope card number
 * an NFC read gives.
 */
open class GetPIByBarcode(private val boxTabDao: BoxTabDao, private val boxTab: BoxTabEntity? = null) {
    suspend operator fun invoke(code: String, type: PaymentInstrumentType, viewType: ScannerViewType): PaymentInstrument? {
        val item = if (viewType == ScannerViewType.NFC) boxTabDao.getItemByScopecardNumber(code) else boxTabDao.getItemByBarcode(code)
        return item?.takeIf { boxTab == null || it.boxTab == boxTab }?.toPaymentInstrument()?.takeIf { it.type == type }
    }
}
