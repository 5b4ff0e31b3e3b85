/*
 * Checks a scanned card against the card assigned in the distribution flow. On a match it shows
 * loading and navigates to the verification success screen. Otherwise it shows the error message
 * that the interactor picks from the number and the scan kind.
 */
package pl.velvenix.wfppit.ui.countries.lb.pridatia.cardscanner

import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.mvvm.showStringRes
import pl.velvenix.wfppit.ui.common.interactor.GetScopecardErrorMsgInteractor
import pl.velvenix.wfppit.ui.countries.lb.pridatia.LBPridaTiaFlowData
import pl.velvenix.wfppit.utils.StringResources

class LBCardScannerViewModel(
    val stringResources: StringResources,
    private val getCardErrorMessage: GetScopecardErrorMsgInteractor
) : ObservableViewModel<LBCardScannerViewState>(LBCardScannerViewState()) {

    /**
     * This must be assigned before validateCardNumber runs, or reading it throws.
     */
    lateinit var cardTeldaTixData: LBPridaTiaFlowData

    // The scanned number has to match the card assigned in this distribution flow
    suspend fun validateCardNumber(cardNumber: String, isSdCard: Boolean) {
        // Only the stored number is uppercased, so the scanned value must already be uppercase to
        // match. isSdCard selects the barcode instead of the scopecard number.
        val hasCard = if (isSdCard) cardTeldaTixData.cardToDistribution.barcode.uppercase() == cardNumber
        else cardTeldaTixData.cardToDistribution.scopecardNumber.uppercase() == cardNumber

        if (hasCard) {
            messageDisplayer.showLoading()
            navigator.navigate(LBCardScannerScreenDirections.showVerificationSuccessScreen(cardTeldaTixData))
        } else {
            messageDisplayer.showStringRes(getCardErrorMessage(cardNumber, isSdCard))
        }
    }

    fun resetScanner() {
        // Resumes scanning and clears the label of the shown code.
        value = value.copy(resume = true, scannedCodeLabel = null)
    }
}
