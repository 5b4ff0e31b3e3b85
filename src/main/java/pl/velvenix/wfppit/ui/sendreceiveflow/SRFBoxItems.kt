package pl.velvenix.wfppit.ui.sendreceiveflow

import app.network.sendandreceive.SendAndReceiveApi
import pl.velvenix.domain.common.types.DesiredSendAndReceiveAction
import pl.velvenix.wfppit.domain.model.Box
import pl.velvenix.wfppit.domain.model.Custodianship
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType

/**
 * The box with its cards as the server holds them (the details of its barcode): a box of a
 * send-and-receive tab carries only their count. Each card's custody status and date are its
 * custodianship.
 */
suspend fun SendAndReceiveApi.boxWithItems(countryCode: String, type: String, box: Box): Box {
    val details = getDetails(countryCode, type, box.number, DesiredSendAndReceiveAction.GET_DETAILS.code).box
    return box.copy(paymentInstruments = details.items.map {
        val subType = PaymentInstrumentSubType.entries.find { subType -> subType.name == it.type }
        PaymentInstrument(it.id, it.code, "", null, null, details.barcode, details.oldBarcode, it.status, subType?.type, subType,
            null, null, null, null, Custodianship(null, null, null, it.date, it.status, null, null), null)
    })
}
