/*
 * Checks a scanned or typed code against the pin record given to the scanner, then either goes to
 * the verification success screen or shows an error message. pinTeldaTixData is lateinit and must
 * be assigned before validateCardNumber runs. resetScanner puts the state back to a resumed
 * scanner with no code label.
 */
package pl.velvenix.wfppit.ui.countries.cg.pindistribution.pinscanner

import java.util.Locale
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.mvvm.showStringRes
import pl.velvenix.wfppit.ui.common.interactor.GetScopecardErrorMsgInteractor
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.CGPinsTeldaTixData
import pl.velvenix.wfppit.utils.StringResources

class CGPinScannerViewModel(
        val stringResources: StringResources,
        val getCardErrorMessage: GetScopecardErrorMsgInteractor)
    : ObservableViewModel<CGPinScannerViewState>(CGPinScannerViewState()) {

    lateinit var pinTeldaTixData: CGPinsTeldaTixData

    suspend fun validateCardNumber(cardNumber: String, isVoucherEnable: Boolean) {
        // The flag picks which stored field to compare. Only the input is uppercased with
        // Locale.ROOT, so "ab12" matches a stored "AB12" but not a stored "ab12".
        val isValidCardNumber = if (isVoucherEnable)
            pinTeldaTixData.pinToDistribution.voucherNumber.equals(cardNumber.uppercase(Locale.ROOT))
        else
            pinTeldaTixData.pinToDistribution.cardNumber.equals(cardNumber.uppercase(Locale.ROOT))

        if (isValidCardNumber) {
            navigateToVerificationScreen(cardNumber)
        } else {
            messageDisplayer.showStringRes(getCardErrorMessage(cardNumber, isVoucherEnable))
        }
    }

    private fun navigateToVerificationScreen(cardNumber: String) {
        // Loading is shown before navigating, and the whole pin record goes on as the next
        // screen's argument.
        messageDisplayer.showLoading()
        navigator.navigate(CGPinScannerScreenDirections.showVerificationSuccessScreen(pinTeldaTixData))
    }

    fun resetScanner(){
        setValue(value.copy(resume = true, scannedCodeLabel = null))
    }

}
