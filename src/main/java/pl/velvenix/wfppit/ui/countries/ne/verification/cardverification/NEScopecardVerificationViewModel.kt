/*
 * Holds the card verification screen's state and the flow data that travels on to later screens.
 * Typed digits arrive through onLastFourDigitsEntered, which compares them with the card number,
 * plays a success or failure sound and updates both the view state and the flow data. The chip
 * listener also writes both. Click handlers then either send the result or navigate onward,
 * passing the current flow data. verificationFlowData must be assigned before any handler runs.
 */
package pl.velvenix.wfppit.ui.countries.ne.verification.cardverification

import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.ui.countries.ne.verification.notifyFailure
import pl.velvenix.wfppit.ui.countries.ne.verification.notifySuccess
import pl.velvenix.wfppit.utils.FeedbackSounds
import pl.velvenix.wfppit.ui.common.models.VerificationStatusType
import pl.velvenix.wfppit.ui.common.models.VerificationUnsuccessfulReason
import pl.velvenix.wfppit.ui.countries.ne.verification.NEVerificationFlowData
import pl.velvenix.wfppit.ui.countries.ne.verification.interactor.SendVerificationResultInteractor

class NEScopecardVerificationViewModel(
        val sendVerificationResultInteractor: SendVerificationResultInteractor,
        val resultTracker: FeedbackSounds,
) : ObservableViewModel<NEScopecardVerificationViewState>(NEScopecardVerificationViewState()) {
    companion object {}
    /**
     * It is replaced by copies, never changed in place, and reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var verificationFlowData: NEVerificationFlowData

    fun onLastFourDigitsEntered(providedLastFourCardDigits: String, isInputComplete: Boolean) {
        // Inputs of zero to two characters leave the state untouched, so shortening the field does
        // not reset an earlier result.
        if (providedLastFourCardDigits.length < 3) return

        if (isInputComplete) {
            // For example, card number "1234567890123456" gives takeLast(4) "3456": a complete
            // input "3456" matches and "3457" does not. A null card number makes the right side
            // null, so any input fails.
            if (providedLastFourCardDigits == verificationFlowData.cardNumber?.takeLast(4)) {
                resultTracker.notifySuccess()
                value = value
                        .copy(isCardLastFourMatched = true)
                        .copy(isProceedBtnVisible = false)

                verificationFlowData = verificationFlowData.copy(
                        scannedHouseholdNumber = if (verificationFlowData.isLastFourScanned) verificationFlowData.scannedLastFour else providedLastFourCardDigits,
                        verificationStatus = VerificationStatusType.SUCCESSFUL,
                        verificationUnsuccessfulReason = null)
            } else {
                resultTracker.notifyFailure()
                value = value
                        .copy(isCardLastFourMatched = false)
                        .copy(isProceedBtnVisible = true)

                verificationFlowData = verificationFlowData.copy(
                        scannedHouseholdNumber = if (verificationFlowData.isLastFourScanned) verificationFlowData.scannedLastFour else providedLastFourCardDigits,
                        verificationStatus = VerificationStatusType.UNSUCCESSFUL,
                        verificationUnsuccessfulReason = VerificationUnsuccessfulReason.CARD_NOT_MATCHED)
            }
        } else {
            // With three or more characters but incomplete input, the match result returns to
            // unknown while the flow data keeps its last outcome.
            value = value
                    .copy(isCardLastFourMatched = null)
        }
    }

    /**
     * Records the outcome as it stands and shows the confirmation.
     */
    fun onSendResultClick() {
        // Runs OnSendResultClick with this view model inside launchLoadingSingular.
        launchLoadingSingular { OnSendResultClick(this@NEScopecardVerificationViewModel).run() }
    }

    /**
     * Verify (the photo matches) or proceed (the digits did not): the outcome as it stands is sent.
     */
    fun onProceedClick() = onSendResultClick()

    fun onAddCommentClick() {
        // Passes the flow data as it stands now, so changes made here afterwards are not carried
        // by this direction.
        navigator.navigate(NEScopecardVerificationScreenDirections.OpenVerificationAddCommentDialog(verificationFlowData))
    }

    fun onScanScopecardClick() {
        navigator.navigate(NEScopecardVerificationScreenDirections.OpenVerificationCardLastFourScannerScreen(verificationFlowData))
    }
}
