/*
 * Compares a code against the card held in cardTeldaTixData. On a match it shows loading and
 * navigates to the verification success screen with that flow data; otherwise it shows the error
 * message the interactor picks for the code and scan kind. cardTeldaTixData is lateinit, so it
 * must be assigned before validateCardNumber runs, or Kotlin throws
 * UninitializedPropertyAccessException.
 */
package pl.velvenix.wfppit.ui.countries.bf.pridatia.cardscanner

import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.mvvm.currentState
import pl.velvenix.wfppit.mvvm.showStringRes
import pl.velvenix.wfppit.ui.common.interactor.GetScopecardErrorMsgInteractor
import pl.velvenix.wfppit.ui.countries.bf.pridatia.BFPridaTiaFlowData
import pl.velvenix.wfppit.utils.StringResources
import java.util.Locale

class BFCardScannerViewModel(
    val stringResources: StringResources,
    val getCardErrorMessage: GetScopecardErrorMsgInteractor,
) : ObservableViewModel<CardScannerState>(CardScannerState()) {

    lateinit var cardTeldaTixData: BFPridaTiaFlowData

    suspend fun validateCardNumber(
        code: String,
        nfcScan: Boolean,
    ) {
        // NFC scans are compared with the secondary code, camera scans with the primary one
        val matchesCardCode =
            if (nfcScan) {
                // Both the stored code and code are uppercased, so a stored
                // "ab12" matches both "AB12" and "ab12".
                cardTeldaTixData.cardToDistribution.scopecardNumber.uppercase(Locale.ROOT) == code.uppercase(Locale.ROOT)
            } else {
                // No trimming is done, so a stored "X9" fails against " X9" with a leading space.
                // Both CardScannerCallback paths pass nfcScan = false, so typed and scanned codes
                // both land here.
                cardTeldaTixData.cardToDistribution.barcode.uppercase(Locale.ROOT) == code.uppercase(Locale.ROOT)
            }
        if (matchesCardCode) {
            messageDisplayer.showLoading()
            navigator.navigate(
                CardScannerDirections.ShowVerificationSuccessScreen(cardTeldaTixData)
            )
        } else {
            messageDisplayer.showStringRes(getCardErrorMessage(code, nfcScan))
        }
    }

    fun resetState() {
        // isManualBypass = true hides the layout's scan again button, and the null message removes
        // its instruction text.
        setValue(currentState().copy(isManualBypass = true).copy(instructionMessage = null))
    }
}
