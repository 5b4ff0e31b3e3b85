/*
 * Checks a scanned card code against the card stored in this flow's data, then either hides
 * loading and navigates to the verification success screen or shows an error message.
 * cardTeldaTixData must be assigned before validateCardNumber runs, and isResume chooses which
 * stored number the code is compared with.
 */
package pl.velvenix.wfppit.ui.countries.zw.pridatia.cardscanner

import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.mvvm.showStringRes
import pl.velvenix.wfppit.ui.countries.zw.pridatia.ZWPridaTiaFlowData
import pl.velvenix.wfppit.utils.StringResources
import pl.velvenix.wfppit.ui.common.interactor.GetScopecardErrorMsgInteractor

class ZWCardScannerViewModel(
    private val stringResources: StringResources,
    private val getCardErrorMessage: GetScopecardErrorMsgInteractor,
) :
    ObservableViewModel<ZWCardScannerViewState>(ZWCardScannerViewState()) {

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var cardTeldaTixData: ZWPridaTiaFlowData

    /**
     * With isResume false the code must equal the card number, and with true the scope box file
     * number, so a scanned "ab12" fails against a stored "ab12" because the expected side becomes
     * "AB12".
     */
    suspend fun validateCardNumber(cardNumber: String, isResume: Boolean) {
        // Only the expected value is upper-cased; the scanned code is compared as is.
        val cardMatches = when (isResume) {
            false -> cardNumber
                .equals(cardTeldaTixData.card.cardNumber.uppercase())

            true -> cardNumber
                .equals(cardTeldaTixData.card.scopeBoxFileNumber.uppercase())
        }

        val isSuccess = cardMatches
        if (isSuccess) {
            // Loading is hidden before leaving the screen on a match.
            messageDisplayer.hideLoading()
            navigator.navigate(
                ZWCardScannerDirections.showVerificationSuccessScreen(cardTeldaTixData),
            )
        } else {
            // The error text depends on both the scanned code and the mode, so each mode can
            // report its own message.
            val errorMsgRes = getCardErrorMessage.invoke(cardNumber, isResume)
            messageDisplayer.showStringRes(errorMsgRes)
        }
    }
}
