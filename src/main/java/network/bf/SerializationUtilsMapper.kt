package network.bf

import app.bf.VerificationData
import pl.velvenix.wfppit.ui.common.models.VerificationStatusType
import pl.velvenix.wfppit.ui.countries.bf.verification.DorleTraFlowData
import pl.velvenix.wfppit.ui.countries.bf.verification.VerificationMethodType

/**
 * The mapper Burkina Faso's document scanner is given under this name: a record of the site as the
 * verification's flow data (as SerializationUtils.kt's VerificationData.toFlowData, a file the build
 * leaves out for its library internals).
 */
class SerializationUtils {
    fun toFlowData(data: VerificationData, method: VerificationMethodType) =
        DorleTraFlowData(
            id = data.verificationId,
            documentNumber = data.document,
            // The card on record is what the card check compares with; the card number stands only
            // for a card scanned to find the record, which the check then takes as typed.
            cardNumber = data.cardNumber.takeIf { method == VerificationMethodType.CARD_VERIFICATION },
            lastFourDigits = data.cardNumber,
            verificationStatus = VerificationStatusType.valueOf(data.status),
            verificationMethod = method,
        )
}
