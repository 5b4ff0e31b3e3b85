/*
 * Checks a scanned card number against the household of the selected beneficiary, then either
 * opens the verification success screen or shows an error message. validateCardNumber reads
 * cardTeldaTixData, so that field must be set first. It passes the number and the household id to
 * the use case. On success it stores a new copy of the flow data holding the card's id, barcode,
 * box number and last action date, and navigates with that copy.
 */
package pl.velvenix.wfppit.ui.countries.cd.simcardsdistribution.cardscanner

import app.distribution.model4.CardItemMapper
import org.slf4j.LoggerFactory
import pl.velvenix.domain.countries.cd.usecase.CDGetForDistributionCardByBarcodeUseCase
import pl.velvenix.domain.countries.cd.usecase.CDGetForDistributionCardByBarcodeUseCaseImpl.BarcodeCardResult
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.mvvm.showStringRes
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.cd.simcardsdistribution.CDSimcardsCardFlowData
import pl.velvenix.wfppit.ui.countries.cd.simcardsdistribution.CDSimcardsTeldaTixData
import pl.velvenix.wfppit.utils.StringResources

class CDSimcardsCardScannerViewModel(
    val stringResources: StringResources,
    private val getForDistributionCardByBarcodeUseCase: CDGetForDistributionCardByBarcodeUseCase,
    private val itemMapper: CardItemMapper
) : ObservableViewModel<CDSimcardsCardScannerViewState>(CDSimcardsCardScannerViewState()) {

    /**
     * Lateinit, so reading it before it is assigned throws UninitializedPropertyAccessException.
     * The success branch replaces it with a copy rather than changing it in place.
     */
    internal lateinit var cardTeldaTixData: CDSimcardsTeldaTixData

    internal val logger = LoggerFactory.getLogger(CDSimcardsCardScannerViewModel::class.java)

    suspend fun validateCardNumber(cardNumber: String) {
        val householdId = cardTeldaTixData.selectedBeneficiary.householdId
        val barcodeCardResult =
            getForDistributionCardByBarcodeUseCase.invoke(cardNumber, householdId)
        // Only the Success branch changes cardTeldaTixData or navigates. The three failure cases
        // each show one string resource and leave the stored flow data as it was.
        when (barcodeCardResult) {
            is BarcodeCardResult.Success -> {
                val item = barcodeCardResult.card
                val data = CDSimcardsCardFlowData(
                    item.id,
                    item.barcode,
                    item.boxNumber,
                    item.lastActionDate
                )

                // The copy replaces only cardFlowData and keeps the beneficiary and every other
                // field. It is assigned before navigate so that the direction carries the updated
                // card details.
                cardTeldaTixData =
                    cardTeldaTixData.copy(
                        cardFlowData = data
                    )
                // The loading indicator is shown just before navigating, and nothing in this
                // method hides it.
                messageDisplayer.showLoading()
                navigator.navigate(
                    CardScannerScreenDirections.ShowVerificationSuccessScreen(cardTeldaTixData)
                )
            }
            is BarcodeCardResult.CardNotForDistribution -> messageDisplayer.showStringRes(R.string.payment_instrument_already_distributed)
            is BarcodeCardResult.CardNotFound -> messageDisplayer.showStringRes(R.string.payment_instrument_not_found)
            is BarcodeCardResult.CardAssignedToAnotherHousehold -> messageDisplayer.showStringRes(R.string.card_does_not_match)
        }
    }

}
