/*
 * Checks a scanned barcode through the distribution use case. On success it stores the card in the
 * flow data and navigates to the verification success screen; other results show a message.
 * Callers must set cardTeldaTixData before calling validateCardNumber, because the success path
 * copies it. resumeScanning resets the state so scanning can start again.
 */
package pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.cardscanner

import pl.velvenix.domain.countries.template.usecase.GetCardByBarcodeUseCaseImpl.GetCardByBarcodeResult
import pl.velvenix.domain.countries.template.usecase.GetForDistributionCardByBarcodeUseCase
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.mvvm.showStringRes
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.TEZINLICardFlowData
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.TEZINLIPridaTiaFlowData
import pl.velvenix.wfppit.utils.StringResources

class TEZINLICardScannerViewModel internal constructor(

    private val getForDistributionCardByBarcodeUseCase : GetForDistributionCardByBarcodeUseCase,
    private val stringResources : StringResources
) : ObservableViewModel<TEZINLICardScannerViewState>(TEZINLICardScannerViewState()) {

    /**
     * Flow data carried through the screens; reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var cardTeldaTixData : TEZINLIPridaTiaFlowData

    suspend fun validateCardNumber(scannedCode : String) {

        // Suspends while the use case resolves the scanned code.
        when(val result = getForDistributionCardByBarcodeUseCase.getCardByBarcode(scannedCode))
        {
            is GetCardByBarcodeResult.Success -> {

                with(result.card)
                {
                    // Only the card field is replaced; the rest of the flow data is kept and
                    // passed on unchanged.
                    cardTeldaTixData = cardTeldaTixData.copy(
                        card = TEZINLICardFlowData(
                            id = id,
                            barcode = barcode,
                            boxNumber = boxNumber,
                            lastActionDate = lastActionDate
                        )
                    )
                }

                messageDisplayer.showLoading()

                navigator.navigate(
                    directions = TEZINLICardScannerScreenDirections.actionShowVerificationSuccess(
                        cardTeldaTixData
                    )
                )
            }
            is GetCardByBarcodeResult.NotFound -> {
                // Neither failure branch navigates, so the user stays on the scanner.
                messageDisplayer.showStringRes(R.string.payment_instrument_already_distributed)
            }
            is GetCardByBarcodeResult.Empty -> {
                messageDisplayer.showStringRes(R.string.payment_instrument_not_found)
            }
        }
    }

    fun resumeScanning() {
        // Sets resume back to true and clears the shown code label in one state update.
        value = value
            .copy(resume = true)
            .copy(scannedCodeLabel = null)
    }

    /** Close leaves the screen (the R8 click hub StartingScreenClickHandler's case 1). */
    fun onCloseClicked() = navigator.navigateUp()
}
