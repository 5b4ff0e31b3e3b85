package pl.velvenix.wfppit.ui.countries.rw.verification

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import pl.velvenix.wfppit.ui.common.models.VerificationItemType
import pl.velvenix.wfppit.ui.common.models.VerificationStatusType
import pl.velvenix.wfppit.ui.common.models.VerificationUnsuccessfulReason

/**
 * One bank card verification in Rwanda, handed from screen to screen: the site's record found by
 * the holder's ID document (its card and cycle), the card's last four digits typed against it, and
 * the outcome.
 */
@Parcelize
data class RWVerificationFlowData(
    val verificationItemType: VerificationItemType? = null,
    val verificationId: String? = null,
    val identifierNumber: String? = null,
    val cardNumber: String? = null,
    val digits: String? = null,
    val lastFourDigits: String? = null,
    val verificationStatus: VerificationStatusType? = null,
    val unsuccessfulReason: VerificationUnsuccessfulReason? = null,
) : Parcelable {
    // The names the confirmation reads the outcome under.
    val result: VerificationStatusType? get() = verificationStatus
    val reason: VerificationUnsuccessfulReason? get() = unsuccessfulReason
    val correctCardNumber: String? get() = cardNumber
    val validatedCardNumber: String? get() = lastFourDigits
    val method: VerificationItemType? get() = verificationItemType
}
