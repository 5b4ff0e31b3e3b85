package pl.velvenix.wfppit.ui.countries.jo.verification.bankcardverification

import android.os.Bundle
import androidx.navigation.NavArgs
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.ui.common.models.VerificationStatusType
import pl.velvenix.wfppit.ui.common.models.VerificationUnsuccessfulReason
import pl.velvenix.wfppit.ui.countries.jo.verification.JOVerificationFlowData
import pl.velvenix.wfppit.ui.countries.jo.verification.interactors.SendVerificationResultInteractor

/**
 * The check of a record's bank card: the card's last four digits typed must be the card's, then the
 * photo on the ID must match the person. A card that does not match, or a photo that does not, makes
 * the result unsuccessful; the result is kept for the sync (SendResultClickListener) and confirmed.
 */
class JOBankCardVerificationViewModel(
    val interactor: SendVerificationResultInteractor,
) : ObservableViewModel<JOBankCardVerificationViewState>(JOBankCardVerificationViewState()) {

    lateinit var verificationFlowData: JOVerificationFlowData

    /** Until all four digits are typed the card is neither matched nor refused. */
    fun onCardNumberChanged(digits: String) {
        if (digits.length < 4) {
            value = value.copy(isCardLastFourMatched = null, isPhotoMatchEnabled = false)
        }
    }

    fun onCardLastFourMatched(isMatched: Boolean) {
        if (!isMatched) {
            verificationFlowData = verificationFlowData.copy(
                status = VerificationStatusType.UNSUCCESSFUL,
                reason = VerificationUnsuccessfulReason.CARD_NOT_MATCHED,
            )
        }
        value = value.copy(isCardLastFourMatched = isMatched, isPhotoMatchEnabled = isMatched, isSendResultBtnVisible = !isMatched)
    }

    fun onCardImageMatched(isMatched: Boolean) {
        verificationFlowData = verificationFlowData.copy(
            status = if (isMatched) VerificationStatusType.SUCCESSFUL else VerificationStatusType.UNSUCCESSFUL,
            reason = if (isMatched) null else VerificationUnsuccessfulReason.PHOTO_NOT_MATCHED,
            isPhotoMatched = isMatched,
        )
        value = value.copy(isSendResultBtnVisible = true)
    }
}

/**
 * The flow data the document scanner hands on, under joVerificationFlowData.
 */
data class BankCardVerificationScreenArgs(val verificationFlowData: JOVerificationFlowData) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = BankCardVerificationScreenArgs(bundle.getParcelable("joVerificationFlowData")!!)
    }
}
