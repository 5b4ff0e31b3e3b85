/*
 * Checks a scanned code against the card expected in the current flow. On a match it shows loading
 * and navigates to the verification success screen with the same flow data. On a mismatch it asks
 * the error interactor for a string resource id and displays that message.
 */
package pl.velvenix.wfppit.ui.countries.jo.bankcardsdistribution.cardscanner

import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.mvvm.showStringRes
import pl.velvenix.wfppit.ui.common.interactor.GetScopecardErrorMsgInteractor
import pl.velvenix.wfppit.ui.countries.jo.bankcardsdistribution.JOBankPridaTiaFlowData
import pl.velvenix.wfppit.utils.StringResources

internal class JOCardScannerViewModel(
    private val stringResources: StringResources,
    private val getCardErrorMessage: GetScopecardErrorMsgInteractor
): ObservableViewModel<JOCardScannerViewState>(JOCardScannerViewState()) {

    /**
     * This must be assigned before validateCardNumber runs, or the lateinit access throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var cardTeldaTixData: JOBankPridaTiaFlowData

    suspend fun validateCardNumber(cardNumber: String, isEDcardScanned: Boolean) {
        // An exact match on either the card number or the barcode is accepted.
        if (cardTeldaTixData.card.cardNumber == cardNumber || cardTeldaTixData.card.barcode == cardNumber) {
            messageDisplayer.showLoading()
            navigator.navigate(CardScannerDestinations.showVerificationSuccessScreen(cardTeldaTixData))
        } else {
            // This call suspends; the scanned text and the scan source choose which message
            // resource comes back.
            val errorId = getCardErrorMessage(cardNumber, isEDcardScanned)
            messageDisplayer.showStringRes(errorId)
        }
    }
}
