package pl.velvenix.wfppit.ui.countries.template.verification

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import pl.velvenix.wfppit.ui.common.models.VerificationItemType
import pl.velvenix.wfppit.ui.common.models.VerificationMethod
import pl.velvenix.wfppit.ui.common.models.VerificationStatusType
import pl.velvenix.wfppit.ui.common.models.VerificationUnsuccessfulReason

/**
 * What the Template country's verification carries from screen to screen: how the beneficiary is
 * identified and what is verified, the record found (its cycle, the identifier and the phone the
 * code goes to), the outcome with its reason and comment, and the card's code read on the last-four
 * scanner.
 */
@Parcelize
data class TEVerificationFlowData(
    val verificationMethod: VerificationMethod? = null,
    val verificationItemType: VerificationItemType? = null,
    val recordId: String? = null,
    val cycleId: String? = null,
    val identifier: String? = null,
    val scannedCardNumber: String? = null,
    val phoneNumber: String? = null,
    val verificationStatus: VerificationStatusType? = null,
    val unsuccessfulReason: VerificationUnsuccessfulReason? = null,
    val comment: String? = null,
    val barcode: String? = null,
) : Parcelable {
    /** The comment under the name the confirmation reads it. */
    val comments: String? get() = comment
}
