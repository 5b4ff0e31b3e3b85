package pl.velvenix.wfppit.ui.countries.bf.verification

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import pl.velvenix.wfppit.ui.common.models.VerificationStatusType
import pl.velvenix.wfppit.ui.common.models.VerificationUnsuccessfulReason

/**
 * What Burkina Faso's verification carries from screen to screen (written from its screens): the
 * record found (its id, document and card), the digits and comment entered, and the result.
 */
@Parcelize
data class DorleTraFlowData(
    val id: String? = null,
    val documentNumber: String? = null,
    val cardNumber: String? = null,
    val lastFourDigits: String? = null,
    val useDocumentNumber: Boolean = false,
    val verificationStatus: VerificationStatusType? = null,
    val unsuccessfulReason: VerificationUnsuccessfulReason? = null,
    val verificationMethod: VerificationMethodType? = null,
    val comment: String? = null,
) : Parcelable {
    /**
     * A record found by its document is checked by the document and then the card; one found by
     * its card alone, by the card.
     */
    val type: DorleTraFlowType
        get() = if (documentNumber != null) DorleTraFlowType.TWO_IDENTIFIERS else DorleTraFlowType.CARD_ID_ONLY
}

/**
 * How the person to verify was found.
 */
enum class VerificationMethodType {
    PERSONAL_ID_VERIFICATION,
    CARD_VERIFICATION,
}

enum class DorleTraFlowType {
    TWO_IDENTIFIERS,
    CARD_ID_ONLY,
}
