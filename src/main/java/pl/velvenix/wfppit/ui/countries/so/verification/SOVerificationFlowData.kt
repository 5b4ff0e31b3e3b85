package pl.velvenix.wfppit.ui.countries.so.verification

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import pl.velvenix.wfppit.ui.common.models.VerificationItemType

/**
 * What Somalia's SIM card verification carries from screen to screen: the record found by the
 * household's number (its cycle, the identifier typed or scanned, the phone the code goes to).
 */
@Parcelize
data class SOVerificationFlowData(
    val recordId: String? = null,
    val cycleId: String? = null,
    val identifier: String? = null,
    val phoneNumber: String? = null,
    val type: VerificationItemType? = null,
) : Parcelable {
    /** The household's number, under the name the code check reads. */
    val beneficiaryIdCode: String?
        get() = identifier
}
