/*
 * Checks the digits a user typed against the card digits stored in the flow data, then records the
 * verdict. onInputChanged stores each edit and clears the previous verdict. checkCardDatabase then
 * resubmits the stored entry with its completeness flag, so a comparison only happens once the
 * entry has been marked complete. A match or a mismatch plays a feedback sound, switches which
 * button is visible and rewrites verificationFlowData with a status and a reason.
 * verificationFlowData and feedback are lateinit, so they must be set before a complete entry of
 * three or more characters is submitted, or reading them throws.
 */
package pl.velvenix.wfppit.ui.countries.bf.verification.cardverification

import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.ui.common.models.VerificationStatusType
import pl.velvenix.wfppit.ui.common.models.VerificationUnsuccessfulReason
import pl.velvenix.wfppit.ui.countries.bf.verification.DorleTraFlowData
import pl.velvenix.wfppit.ui.countries.bf.verification.interactor.SendVerificationResultInteractor
import pl.velvenix.wfppit.utils.FeedbackSounds
import util.lastCharacters

class BFCardVerificationViewModel(val sendVerificationResultInteractor: SendVerificationResultInteractor)
    : ObservableViewModel<BFCardVerificationViewState>(BFCardVerificationViewState()) {

    private companion object {
    }
    lateinit var verificationFlowData: DorleTraFlowData
    lateinit var feedback: FeedbackSounds
    /**
     * These two fields keep the latest input so that checkCardDatabase can run without arguments.
     */
    private var enteredDigits = ""
    private var inputComplete = false

    /** Keeps the digits typed; any change clears the last verdict until the entry is checked. */
    fun onInputChanged(digits: String, isComplete: Boolean) {
        enteredDigits = digits
        inputComplete = isComplete
        submitCardDigits(digits, false)
    }

    /** A complete entry is compared with the card on record. */
    fun checkCardDatabase() = submitCardDigits(enteredDigits, inputComplete)

    fun onCardScanButtonClick() =
        navigator.navigate(CardVerificationDirections.OpenVerificationCardLastFourScannerScreen(verificationFlowData))

    fun submitCardDigits(providedLastFourCardDigits: String, canVerify:Boolean) {
        // Entries shorter than three characters change nothing, not even the verdict, so the last
        // verdict stays visible.
        if (providedLastFourCardDigits.length < 3) return
        // An incomplete entry only resets the verdict to null, and nothing is compared or
        // recorded.
        if (!canVerify){
            value = value.copy(isCardLastFourMatched = null)
            return;
        }

        // If the stored value is null, this is null and every entry counts as a mismatch.
        val lastFourDigits = verificationFlowData.lastFourDigits?.let { lastCharacters(4, it) }
        if(providedLastFourCardDigits == lastFourDigits) {
            feedback.playSuccess()
            value = value.copy(isCardLastFourMatched = true)
                .copy(isProceedBtnVisible = false)
                .copy(isVerifyBtnVisible = true)
            // In both outcomes the recorded value is the document number when useDocumentNumber is
            // set; otherwise a match records the digits typed and a mismatch keeps the stored ones.
            verificationFlowData = verificationFlowData.copy(
                lastFourDigits = if (verificationFlowData.useDocumentNumber) {
                    verificationFlowData.documentNumber
                } else {
                    providedLastFourCardDigits
                },
                verificationStatus = VerificationStatusType.SUCCESSFUL,
                unsuccessfulReason = null
            )
        } else {
            feedback.playError()
            value = value.copy(isCardLastFourMatched = false)
                .copy(isProceedBtnVisible = true)
                .copy(isVerifyBtnVisible = false)
            // Both branches overwrite lastFourDigits, so a later check compares against the
            // rewritten value (the document number when useDocumentNumber is set).
            verificationFlowData = verificationFlowData.copy(
                lastFourDigits = if (verificationFlowData.useDocumentNumber) {
                    verificationFlowData.documentNumber
                } else {
                    verificationFlowData.lastFourDigits
                },
                verificationStatus = VerificationStatusType.UNSUCCESSFUL,
                unsuccessfulReason = VerificationUnsuccessfulReason.CARD_NOT_MATCHED
            )
        }
    }

}
