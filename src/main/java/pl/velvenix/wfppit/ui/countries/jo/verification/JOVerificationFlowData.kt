package pl.velvenix.wfppit.ui.countries.jo.verification

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import pl.velvenix.wfppit.ui.common.models.VerificationStatusType
import pl.velvenix.wfppit.ui.common.models.VerificationUnsuccessfulReason

/**
 * One verification in Jordan, handed from screen to screen: the record found by the person's ID
 * number (its SIM card's phone number or its bank card), and the outcome.
 */
@Parcelize
data class JOVerificationFlowData(
    val verificationId: String? = null,
    val idNumber: String = "",
    val itemType: JOVerificationItemType? = null,
    val cardNumber: String? = null,
    val phoneNumber: String? = null,
    val updatedPhoneNumber: String? = null,
    val status: VerificationStatusType? = null,
    val errorCode: VerificationUnsuccessfulReason? = null,
    val reason: VerificationUnsuccessfulReason? = null,
    val comment: String? = null,
    val isPhotoMatched: Boolean? = null,
) : Parcelable {
    // The name the screens show the ID number under.
    val documentNumber: String get() = idNumber
}

/**
 * What is verified: TYPE_FIRST the SIM card (by an SMS code), TYPE_SECOND the bank card.
 */
enum class JOVerificationItemType {
    TYPE_FIRST,
    TYPE_SECOND,
}
