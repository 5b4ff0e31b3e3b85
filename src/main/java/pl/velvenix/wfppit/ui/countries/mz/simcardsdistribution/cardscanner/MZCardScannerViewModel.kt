package pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.cardscanner

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import pl.velvenix.data.countries.mz.MzRepository
import pl.velvenix.domain.common.types.BoxTab
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.MZCardFlowData
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.MZPridaTiaFlowData
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.documentscanner.DocumentScannerUiState
import pl.velvenix.wfppit.utils.StringResources

/**
 * The SIM card read or typed is looked up on the device: one waiting for distribution goes on to
 * the receipt with who collects it; one the device does not hold, or one handed out already, is
 * refused.
 */
class MZCardScannerViewModel(
    private val repository: MzRepository,
    private val strings: StringResources,
) : ObservableViewModel<DocumentScannerUiState>(DocumentScannerUiState(barcodeEnabled = true)) {

    lateinit var flowData: MZPridaTiaFlowData

    fun processCode(code: String) {
        value = value.copy(isLoading = true, barcodeEnabled = false)
        viewModelScope.launch {
            val card = repository.getItem(code.trim())
            value = value.copy(isLoading = false)
            when {
                card == null -> refuse(R.string.payment_instrument_not_found)
                card.boxTab != BoxTab.FOR_DISTRIBUTION -> refuse(R.string.card_already_distributed)
                else -> navigator.navigate(CardScannerDirections(flowData.copy(cardToDistribution = MZCardFlowData(card.barcode, card.barcode))))
            }
        }
    }

    private fun refuse(message: Int) {
        value = value.copy(message = strings.getString(message), hasError = true)
    }
}
