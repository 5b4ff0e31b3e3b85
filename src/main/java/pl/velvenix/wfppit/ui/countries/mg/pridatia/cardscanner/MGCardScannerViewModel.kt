/*
 * Checks a scanned or typed card number against the card in cardTeldaTixData, which must be set
 * before validateCardNumber runs. A match hides loading and navigates to the success screen; a
 * mismatch shows the message from getCardErrorMessage.
 */
package pl.velvenix.wfppit.ui.countries.mg.pridatia.cardscanner

import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.mvvm.showStringRes
import pl.velvenix.wfppit.ui.common.interactor.GetScopecardErrorMsgInteractor
import pl.velvenix.wfppit.ui.countries.mg.pridatia.MGPridaTiaFlowData
import pl.velvenix.wfppit.utils.StringResources

class MGCardScannerViewModel(
    private val stringResources: StringResources,
    private val getCardErrorMessage: GetScopecardErrorMsgInteractor
) : ObservableViewModel<MGCardScannerViewState>(MGCardScannerViewState()) {

    lateinit var cardTeldaTixData: MGPridaTiaFlowData

    suspend fun validateCardNumber(cardNumber: String, manual: Boolean) {
        val success = when (manual) {
            // Manual input is matched to the serial number and scanned input to the card number.
            // Only the stored side is uppercased, so stored "ab12" matches the input "AB12" but
            // not "ab12".
            true -> cardTeldaTixData.cards.serialNumber.uppercase() == cardNumber
            false -> cardTeldaTixData.cards.cardNumber.uppercase() == cardNumber
        }

        if (success) {
            messageDisplayer.hideLoading()
            navigator.navigate(CardScannerDestinations.showVerificationSuccessScreen(cardTeldaTixData))
        } else {
            messageDisplayer.showStringRes(getCardErrorMessage(cardNumber, manual))
        }
    }

    fun resumeScanning() {
        value = value.copy(resume = true, scannedCodeLabel = null)
    }
}
