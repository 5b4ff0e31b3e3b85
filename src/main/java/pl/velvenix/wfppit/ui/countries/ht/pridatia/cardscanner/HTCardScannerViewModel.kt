/*
 * Checks a scanned code against the card expected in the current flow, then either shows an error
 * message or navigates to the success screen. cardTeldaTixData is lateinit, so it must be assigned
 * before validateCardNumber runs, or reading it throws.
 */
package pl.velvenix.wfppit.ui.countries.ht.pridatia.cardscanner

import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.mvvm.showStringRes
import pl.velvenix.wfppit.ui.common.interactor.GetScopecardErrorMsgInteractor
import pl.velvenix.wfppit.ui.countries.ht.pridatia.HTPridaTiaFlowData
import pl.velvenix.wfppit.utils.StringResources

class HTCardScannerViewModel(
    private val stringResources: StringResources,
    private val getCardErrorMessage: GetScopecardErrorMsgInteractor
) : ObservableViewModel<HTCardScannerViewState>(HTCardScannerViewState()) {

    lateinit var cardTeldaTixData: HTPridaTiaFlowData


    suspend fun validateCardNumber(scannedNumber: String, isBarcode: Boolean) {
        // A barcode scan is compared with the card's barcode and any other scan with its card
        // number. Only the expected value is uppercased.
        val cardNumber = (if (!isBarcode) cardTeldaTixData.cardToDistribution.cardNumber else {
            cardTeldaTixData.cardToDistribution.barcode
        }).uppercase()

        if (cardNumber != scannedNumber) {
            // The flag is negated, so the interactor is told whether the scan was a card number.
            val messageResId = getCardErrorMessage(scannedNumber, !isBarcode)
            messageDisplayer.showStringRes( messageResId)
        } else {
            messageDisplayer.showLoading()
            navigator.navigate(
                HTCardScannerDirections.showVerificationSuccessScreen(cardTeldaTixData)
            )
        }
    }

    fun resumeScanning() {
        // Sets resume and clears the last scanned label so scanning starts again.
        setValue(
            getValue().copy(
                resume = true,
                scannedCodeLabel = null
            )
        )
    }
}
