package pl.velvenix.wfppit.ui.countries.sy.verification

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import pl.velvenix.wfppit.ui.common.models.VerificationStatusType
import pl.velvenix.wfppit.ui.common.models.VerificationUnsuccessfulReason
import pl.velvenix.wfppit.ui.countries.sy.verification.models.VerificationCardType

/**
 * What Syria's verification carries from screen to screen: the record found by the ID document
 * (its cycle and type, the card or document on it), the photo match's result and the outcome, and the
 * last four digits typed on the card verification.
 */
@Parcelize
data class EvriTraFlowData(
    val recordId: String? = null,
    val cycleId: String? = null,
    val verificationType: String? = null,
    val documentNumber: String? = null,
    val cardOrDocumentNumber: String? = null,
    val cardType: VerificationCardType? = null,
    val photoMatchResult: Boolean? = null,
    val status: VerificationStatusType? = null,
    val reason: VerificationUnsuccessfulReason? = null,
    val lastFourDigits: String? = null,
) : Parcelable
