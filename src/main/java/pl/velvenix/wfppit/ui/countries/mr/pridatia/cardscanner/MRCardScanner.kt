/*
 * Reads a card code for the MR distribution flow and checks it with
 * MRGetCardForDistributionUseCase. cardTeldaTixData holds the flow data and must be set before
 * validateCardNumber reaches success. onCardScanned launches ProcessCodeAction with the code.
 * validateCardNumber turns the use case's result into one of two outcomes: success navigates on
 * with the card mapped into the flow data, and a refusal writes an error message into the Compose
 * state and fires events.
 */
package pl.velvenix.wfppit.ui.countries.mr.pridatia.cardscanner

import android.content.res.Resources
import android.os.Bundle
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavArgs
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.slf4j.LoggerFactory
import pl.velvenix.design.components.scanner.ScannerMethodType
import pl.velvenix.domain.countries.mr.usecase.MRGetCardForDistributionUseCase
import pl.velvenix.wfppit.mvvm.BaseViewModel
import pl.velvenix.wfppit.mvvm.ErrorLogger
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.mr.pridatia.MRPridaTiaFlowData
import pl.velvenix.wfppit.ui.countries.mr.pridatia.householdbeneficiaryselection.MRCardFlowDataMapper
import pl.velvenix.wfppit.utils.NetworkMonitor

/**
 * MR's card scanner: the flow data of the collector the card is read for.
 */
data class MRCardScannerArgs(val flowData: MRPridaTiaFlowData) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = MRCardScannerArgs(
            BundleCompat.getParcelable(bundle, "mrPridaTiaFlowData", MRPridaTiaFlowData::class.java)
                ?: throw IllegalArgumentException("Required argument \"mrPridaTiaFlowData\" is missing"))
    }
}

/**
 * Camera is the default reading method. message and isError carry the last refusal, and onResume
 * clears them.
 */
data class CardScannerState(
    val scannerType: ScannerMethodType = ScannerMethodType.CAMERA,
    val message: String = "",
    val isError: Boolean = false,
)

/**
 * The card read for the collector: one the device's boxes hold for distribution goes on, as the
 * flow's card, to the card verified; one not found, or already handed out, is refused and reading
 * starts again (events).
 */
class MRCardScannerViewModel(
    val resources: Resources,
    private val getCardForDistributionUseCase: MRGetCardForDistributionUseCase,
    networkMonitor: NetworkMonitor,
) : BaseViewModel() {
    lateinit var cardTeldaTixData: MRPridaTiaFlowData
    val exceptionLogger = ErrorLogger()
    val logger = LoggerFactory.getLogger(MRCardScannerViewModel::class.java)
    /**
     * Holds networkMonitor's hasTransports() result, taken once when the model is built; nothing
     * in this class updates it.
     */
    val isNetworkActive: StateFlow<Boolean> = MutableStateFlow(networkMonitor.hasTransports())
    /**
     * Exposed read-only; validateCardNumber casts it back to MutableLiveData to post Unit for each
     * refusal.
     */
    val events: LiveData<Unit> = MutableLiveData()
    private val cardMapper = MRCardFlowDataMapper()
    /**
     * collectState() hands the Compose State itself to the UI so reads recompose, while state
     * returns a snapshot of the current value.
     */
    private val stateHolder = mutableStateOf(CardScannerState())
    val state: CardScannerState get() = stateHolder.value

    fun setState(state: CardScannerState) {
        stateHolder.value = state
    }

    fun collectState(): State<CardScannerState> = stateHolder

    /** Each time the screen shows again, the message of an earlier read goes. */
    fun onResume() {
        setState(state.copy(message = "", isError = false))
    }

    fun onCardScanned(code: String) {
        // The NFC flag reflects the scanner type at the moment of the scan; for example, CAMERA
        // gives false.
        viewModelScope.launch(block = ProcessCodeAction(code, this, state.scannerType == ScannerMethodType.NFC))
    }

    suspend fun validateCardNumber(cardNumber: String, isNfc: Boolean) {
        // Only Success returns early after navigating. Both other results fall through to the
        // shared error handling below with their string id.
        val refusal = when (val result = getCardForDistributionUseCase.execute(cardNumber)) {
            is MRGetCardForDistributionUseCase.Result.Success -> {
                navigator.navigate(R.id.mrCardVerificationSuccessScreen, bundleOf("mrPridaTiaFlowData" to
                        cardTeldaTixData.copy(cardToDistribution = cardMapper.map(result.paymentInstrument))))
                return
            }
            MRGetCardForDistributionUseCase.Result.AlreadyDistributed -> R.string.card_already_distributed
            MRGetCardForDistributionUseCase.Result.NotFound -> R.string.payment_instrument_not_found
        }
        // Example: AlreadyDistributed sets message to card_already_distributed's text with isError
        // true, then events fires so the screen can restart reading.
        setState(state.copy(message = resources.getString(refusal), isError = true))
        (events as MutableLiveData).value = Unit
    }
}
