/*
 * Checks the last four digits of a bank card against the card number in the verification flow
 * data. start must run first: it stores the flow data, which the other methods read, and fills in
 * the identifier. If a barcode was scanned, start feeds its last four characters through
 * onCardNumberEntered, just as if they had been typed. sendResult turns the current input state
 * into a successful or unsuccessful result, sends it, and then opens the confirmation screen with
 * that result.
 */
package pl.velvenix.wfppit.ui.countries.template.verification.bankcards.cardverification

import androidx.core.os.bundleOf
import pl.velvenix.design.components.input.DigitInputState
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.common.models.VerificationStatusType
import pl.velvenix.wfppit.ui.common.models.VerificationUnsuccessfulReason
import pl.velvenix.wfppit.ui.countries.template.verification.TEVerificationFlowData
import pl.velvenix.wfppit.ui.countries.template.verification.interactors.SendVerificationResultInteractor
import pl.velvenix.wfppit.utils.StringResources

/**
 * The last four digits of the holder's bank card, typed or read by the last-four scanner, checked
 * against the card on record: the card's digits are a successful verification, others an
 * unsuccessful one (card not matched); the result is sent and confirmed.
 */
class BankCardVerificationViewModel(
    private val sendVerificationResultInteractor: SendVerificationResultInteractor,
    val stringResources: StringResources,
) : ObservableViewModel<CardLastFourUiState>(CardLastFourUiState()) {

    /**
     * Set only by start. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var flowData: TEVerificationFlowData

    fun start(flowData: TEVerificationFlowData) {
        this.flowData = flowData
        value = value.copy(identifierNumber = flowData.identifier.orEmpty())
        // A barcode shorter than four characters passes through whole, so it stays INITIAL and
        // cannot be sent.
        flowData.barcode?.let { onCardNumberEntered(it.takeLast(4)) }
    }

    /**
     * Any four digits enable sending, even a mismatch, because a mismatch can still be sent as an
     * unsuccessful verification.
     */
    fun onCardNumberEntered(digits: String) {
        value = value.copy(
            lastFourDigits = digits,
            sendResultEnabled = digits.length == 4,
            digitInputState = when {
                digits.length < 4 -> DigitInputState.INITIAL
                // Example: the card number "1234567890123456" ends in "3456". Typing "3456" gives
                // SUCCESS, "3457" gives ERROR and "34" gives INITIAL. If scannedCardNumber is
                // null, any four digits give ERROR.
                digits == flowData.scannedCardNumber?.takeLast(4) -> DigitInputState.SUCCESS
                else -> DigitInputState.ERROR
            },
        )
    }

    fun sendResult() = launchLoadingSingular {
        // Only SUCCESS counts as successful. Any other input state is sent as an unsuccessful
        // verification with the reason CARD_NOT_MATCHED.
        val result = if (value.digitInputState == DigitInputState.SUCCESS) {
            flowData.copy(verificationStatus = VerificationStatusType.SUCCESSFUL)
        } else {
            flowData.copy(verificationStatus = VerificationStatusType.UNSUCCESSFUL,
                unsuccessfulReason = VerificationUnsuccessfulReason.CARD_NOT_MATCHED)
        }
        // The result is sent before navigating, so if the interactor throws, the confirmation
        // screen is not opened.
        sendVerificationResultInteractor(result)
        navigator.navigate(R.id.showConfirmationScreen, bundleOf("templateVerificationFlowData" to result))
    }
}
