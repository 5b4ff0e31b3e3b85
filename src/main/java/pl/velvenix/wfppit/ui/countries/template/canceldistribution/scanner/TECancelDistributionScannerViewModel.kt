package pl.velvenix.wfppit.ui.countries.template.canceldistribution.scanner

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import pl.velvenix.database.dao.BoxTabDao
import pl.velvenix.database.types.BoxTabEntity
import pl.velvenix.design.components.scanner.ScannerMethodType
import pl.velvenix.wfppit.mvvm.BaseViewModel
import pl.velvenix.wfppit.mvvm.showStringRes
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.teldatix.cards.TeldaTixDirections
import pl.velvenix.wfppit.utils.FeedbackSounds
import pl.velvenix.wfppit.utils.StringResources

/**
 * The card whose distribution is undone, scanned, read over NFC or typed: a card of the site that
 * was distributed goes on to the cards tab's undo screen; any other is refused and the scan goes on.
 */
class TECancelDistributionScannerViewModel(
    private val boxTabDao: BoxTabDao,
    private val soundResources: FeedbackSounds,
    private val stringResources: StringResources,
) : BaseViewModel() {

    private val _sideEffects = MutableLiveData(ScannerState())
    private val loading = MutableLiveData(false)

    /**
     * Each state, for the screen to start or stop the camera's analysis.
     */
    val sideEffects: LiveData<ScannerState> = _sideEffects

    /**
     * The same state, read by the screen's composition, which draws it again on each change.
     */
    var state by mutableStateOf(ScannerState())
        private set

    private fun update(newState: ScannerState) {
        state = newState
        _sideEffects.value = newState
    }

    @Composable
    fun isLoading(): State<Boolean> = loading.observeAsState(false)

    /**
     * Card codes need no document to be loaded first; the scan is taken up again on each return.
     */
    fun tryLoadSupportedNationalId() {
        if (loading.value != true) update(state.copy(isActive = true))
    }

    fun changeScannerType(scannerType: ScannerMethodType) {
        update(state.copy(scannerType = scannerType))
    }

    fun queryCard(code: String, isNfc: Boolean) {
        val number = code.uppercase().trim()
        update(state.copy(isActive = false, scannedCodeLabel = stringResources.getFormattedString(
            if (isNfc) R.string.scanned_item_nfc_serial_number else R.string.scanned_item_number, number)))
        viewModelScope.launch {
            loading.value = true
            val item = boxTabDao.getItemByBarcode(number) ?: boxTabDao.getItemByScopecardNumber(number)
            loading.value = false
            when {
                item == null -> refuse(R.string.payment_instrument_not_found)
                item.boxTab != BoxTabEntity.DISTRIBUTED -> refuse(R.string.card_not_distributed)
                else -> {
                    soundResources.playSuccess()
                    // The undo screen is the cards tab's, so the scanner makes way for it.
                    navigator.popBackStack(R.id.distributionCardsScreen, false)
                    navigator.navigate(TeldaTixDirections.cancelDistributionScreen(item.barcode))
                }
            }
        }
    }

    private fun refuse(message: Int) {
        soundResources.playError()
        messageDisplayer.showStringRes(message)
        update(state.copy(isActive = true))
    }
}
