/*
 * Handles a scanned barcode during SIM card distribution. validateCardNumber looks the card up
 * through the distribution use case. On success it copies the card's id, barcode, box number and
 * last action date into the shared flow data, then navigates to the verification success screen
 * with that data. The other two results only show a message.
 */
package pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.cardscanner

import app.distribution.model4.CardItemMapper
import pl.velvenix.domain.countries.template.usecase.GetCardByBarcodeUseCaseImpl.GetCardByBarcodeResult
import pl.velvenix.domain.countries.template.usecase.GetForDistributionCardByBarcodeUseCase
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.mvvm.showStringRes
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.TESimcardsCardFlowData
import pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.TESimcardsTeldaTixData
import pl.velvenix.wfppit.utils.StringResources

class CardScannerViewModel(
    private val stringResources: StringResources,
    private val getForDistributionCardByBarcodeUseCase: GetForDistributionCardByBarcodeUseCase,
    private val itemMapper: CardItemMapper
) : ObservableViewModel<CardScannerViewState>(CardScannerViewState()) {

    /**
     * This must be assigned before validateCardNumber runs, or reading it throws
     * UninitializedPropertyAccessException. It is replaced with new copies rather than changed in
     * place.
     */
    lateinit var cardTeldaTixData: TESimcardsTeldaTixData

    private suspend fun validateCardNumber(barcode: String) {
        val result = getForDistributionCardByBarcodeUseCase.getCardByBarcode(barcode)
        when (result) {
            is GetCardByBarcodeResult.Success -> {
                val card = result.card.let {
                    TESimcardsCardFlowData(
                        id = it.id,
                        barcode = it.barcode,
                        boxNumber = it.boxNumber,
                        lastActionDate = it.lastActionDate,
                    )
                }
                // The copy keeps every other field of the flow data and swaps only the card to
                // distribute.
                cardTeldaTixData = cardTeldaTixData.copy(
                    cardToDistribution = card
                )
                messageDisplayer.showLoading()
                // The updated copy is passed on, so the success screen receives the card that was
                // just found.
                navigator.navigate(
                    CardScannerDestinations.showVerificationSuccessScreen(cardTeldaTixData)
                )
            }
            is GetCardByBarcodeResult.NotFound -> {
                // On this result and on Empty, the flow data stays as it was and no navigation
                // happens.
                messageDisplayer.showStringRes(R.string.payment_instrument_already_distributed)
            }
            is GetCardByBarcodeResult.Empty -> {
                messageDisplayer.showStringRes(R.string.payment_instrument_not_found)
            }
        }
    }
}
