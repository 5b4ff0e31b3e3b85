package pl.velvenix.wfppit.ui.countries.ne.verification

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import pl.velvenix.wfppit.ui.common.models.VerificationStatusType
import pl.velvenix.wfppit.ui.common.models.VerificationUnsuccessfulReason

/**
 * One scope card verification in Niger, handed from screen to screen: the site's record (household,
 * card, cycle), what was scanned or typed against it, and the outcome.
 */
@Parcelize
data class NEVerificationFlowData(
    val verificationId: String? = null,
    val cycleId: String? = null,
    val householdNumber: String? = null,
    val scannedHouseholdNumber: String? = null,
    val cardNumber: String? = null,
    val scannedCardNumber: String? = null,
    val distributionSiteId: String? = null,
    val shouldValidateCardLastFour: Boolean = false,
    val scannedCardLastFour: String? = null,
    val verificationStatus: VerificationStatusType? = null,
    val verificationUnsuccessfulReason: VerificationUnsuccessfulReason? = null,
    val comment: String? = null,
) : Parcelable {
    val isLastFourScanned: Boolean get() = scannedCardLastFour != null

    val scannedLastFour: String? get() = scannedCardLastFour
}
