package pl.velvenix.wfppit.domain.interactors.boxpi

import app.network.sendandreceive.SendAndReceiveApi
import pl.velvenix.domain.common.types.DesiredSendAndReceiveAction
import pl.velvenix.wfppit.data.network.BarcodeType
import pl.velvenix.wfppit.data.network.DetailsStatus
import pl.velvenix.wfppit.domain.model.Box
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.session.SessionConfig
import pl.velvenix.wfppit.session.getUserCountry

/**
 * Looks a scanned box or card up on the server, as send-and-receive finds it for the next step its
 * status allows (a held box to hand over, a handed-over one to take back, a received one to accept).
 * A code the server does not know for that step fails with the server's HttpException.
 */
class BoxPiInteractor(
    private val api: SendAndReceiveApi,
    private val sessionReader: AuthSessionSource,
    private val configuration: SessionConfig,
) {
    suspend fun execute(code: String, status: DetailsStatus, barcodeType: BarcodeType): BoxPiDetails =
        execute(code, when (status) {
            DetailsStatus.HELD -> DesiredSendAndReceiveAction.HANDOVER
            DetailsStatus.HANDED_OVER -> DesiredSendAndReceiveAction.CANCEL_HANDOVER
            DetailsStatus.RECEIVED -> DesiredSendAndReceiveAction.ACCEPT
            DetailsStatus.FOR_DISTRIBUTION -> DesiredSendAndReceiveAction.ADD_FOR_DISTRIBUTION
            DetailsStatus.ISSUED, DetailsStatus.DISTRIBUTED -> DesiredSendAndReceiveAction.GET_DETAILS
        }, barcodeType)

    suspend fun execute(code: String, action: DesiredSendAndReceiveAction, barcodeType: BarcodeType): BoxPiDetails {
        val country = (getUserCountry(sessionReader) ?: throw NullPointerException("Country is null!")).code
        val type = configuration.configuration.itemType.name
        val box = when (barcodeType) {
            BarcodeType.SERIAL_NUMBER -> api.getDetails(country, type, code, action.code)
            BarcodeType.SCOPECARD_NUMBER -> api.getScopecardDetails(country, type, code, action.code)
        }.box
        // An item's type is the server's code of its sub type.
        val instruments = box.items.map {
            val subType = PaymentInstrumentSubType.entries.find { subType -> subType.name == it.type }
            PaymentInstrument(it.id, it.code, "", null, null, box.barcode, box.oldBarcode, it.status,
                subType?.type, subType, null, null, null, null, null, null)
        }
        if (barcodeType == BarcodeType.SERIAL_NUMBER && (code == box.barcode || code == box.oldBarcode)) {
            return BoxPiDetails(code, Box(box.id, box.barcode, box.oldBarcode, null, instruments, null, null, box.lastSendAndReceiveActionAt, null), null)
        }
        return BoxPiDetails(code, null, instruments.firstOrNull { it.barcode == code } ?: instruments.firstOrNull())
    }
}
