/*
 * Turns a scanned barcode or NFC code into a card lookup and, when the card is found, sends a
 * navigation event carrying updated flow data. processCode cleans the code and shows it in state,
 * then calls validateCardNumber inside a coroutine. clearError resets the message.
 * cardTeldaTixData must be set before a lookup succeeds, because the success branch reads its
 * selected beneficiary.
 */
package pl.velvenix.wfppit.ui.countries.co.pridatia.cardscanner

import app.distribution.model4.CardItemMapper
import java.util.Locale
import pl.velvenix.domain.countries.co.usecase.GetCardForDistributionOutcome
import pl.velvenix.domain.countries.co.usecase.GetCardForDistributionUseCase
import pl.velvenix.wfppit.R
import pl.velvenix.wfppit.mvvm.BaseViewModelData
import coroutine.launch
import pl.velvenix.wfppit.mvvm.showError
import pl.velvenix.wfppit.ui.common.interactor.GetCardErrorMessageUseCase
import pl.velvenix.wfppit.ui.countries.co.pridatia.COCardFlowData
import pl.velvenix.wfppit.ui.countries.co.pridatia.COPridaTiaFlowData
import pl.velvenix.wfppit.utils.StringResources
import kotlin.coroutines.cancellation.CancellationException

class COCardScannerViewModel(
        private val getCardForDistributionUseCase: GetCardForDistributionUseCase,
        private val itemMapper: CardItemMapper,
        private val stringResources: StringResources,
        private val getCardErrorMessage: GetCardErrorMessageUseCase
) : BaseViewModelData<CardScannerState>(CardScannerState()) {

    /**
     * Must be assigned before processCode reaches a Success result, or reading it throws
     * UninitializedPropertyAccessException. The success branch replaces it with a copy holding the
     * new card.
     */
    lateinit var cardTeldaTixData: COPridaTiaFlowData

    private suspend fun validateCardNumber(cardNumber: String, isNfc: Boolean) {
        // Handles three outcomes. Error shows a message built from the code and the scan source,
        // NotFound shows a fixed string, and Success builds flow data and navigates.
        when (val items = getCardForDistributionUseCase(cardNumber)) {
            is GetCardForDistributionOutcome.Error -> messageDisplay.show(getCardErrorMessage(cardNumber, isNfc))
            is GetCardForDistributionOutcome.NotFound -> messageDisplay.show(R.string.card_not_found)
            is GetCardForDistributionOutcome.Success -> {
                // Hides any message left from an earlier failed scan before navigating.
                messageDisplay.hide()
                val collectItem = items.item
                val value = COCardFlowData(collectItem.id,
                        collectItem.barcode,
                        collectItem.boxNumber,
                        collectItem.householdId,
                        collectItem.lastActionDate)
                // Keep the selected beneficiary, replace the card
                cardTeldaTixData = COPridaTiaFlowData(cardTeldaTixData.selectedBeneficiary, value)
                // Sends the flow data that was just replaced, so the next screen gets the new card
                // with the earlier beneficiary.
                eventChannel.send(CardScannerEvent.NavigateToDistribution(cardTeldaTixData))
            }
        }
    }

    fun processCode(codeString: String, isNfc: Boolean) {
        launch {
            try {
                // Uppercases with Locale.ROOT so the result does not depend on device language,
                // then trims; for example " ab12 " becomes "AB12".
                val cardCode = codeString.uppercase(Locale.ROOT).trim()
                // The shown text depends on the scan source, and errorCleared goes back to false,
                // undoing an earlier clearError.
                val value = state.copy(message = if(isNfc) stringResources.getFormattedString(R.string.nfc_scanned_code, cardCode) else stringResources.getFormattedString(R.string.barcode_scanned_code, cardCode),
                        errorCleared = false)
                state = value
                validateCardNumber(cardCode, isNfc)
            } catch (ec: CancellationException) {
                throw ec
            } catch (ec: Exception) {
                // Any other failure, including one from the use case, is shown and logged instead
                // of ending the coroutine with an exception.
                messageDisplay.showError(ec)
                logger.debug("process code exception: {}", ec)
            }
        }
    }

    fun clearError() {
        // Sets errorCleared to true and drops the scanned-code message; the next processCode call
        // sets it back to false.
        state = state.copy(errorCleared = true).copy(message = null)
    }
}
