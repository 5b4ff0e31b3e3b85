package pl.velvenix.wfppit.ui.countries.bi.pridatia.cardscanner

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavArgs
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import org.slf4j.LoggerFactory
import pl.velvenix.design.components.scanner.ScannerMethodType
import pl.velvenix.domain.common.types.BoxTab
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.StateViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.ScannerSettings
import pl.velvenix.wfppit.ui.countries.bi.pridatia.BIPridaTiaFlowData
import pl.velvenix.wfppit.ui.countries.bi.pridatia.householdbeneficiaryselection.PaymentInstrumentMapper
import pl.velvenix.wfppit.utils.CardScanner
import pl.velvenix.wfppit.utils.StringResources
import usecase.GetDistributionItemByUseCase

/**
 * BI's card scanner's argument: the flow data of the collector the card is for.
 */
data class BICardScannerScreenArgs(val sessionData: BIPridaTiaFlowData) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = BICardScannerScreenArgs(
            BundleCompat.getParcelable(bundle, "biPridaTiaFlowData", BIPridaTiaFlowData::class.java)
                ?: throw IllegalArgumentException("Required argument \"biPridaTiaFlowData\" is missing"))
    }
}

data class BICardScannerState(
    val type: ScannerMethodType = ScannerMethodType.CAMERA,
    val message: String? = null,
    val isSuccess: Boolean = false,
    val isTimeout: Boolean = false,
)

/**
 * The card read for the collector: one the device's boxes hold for distribution goes on with them
 * to the card's check; one not found, or handed out already, is said so and reading goes on.
 */
class BICardScannerViewModel(
    val stringProvider: StringResources,
    private val getDistributionItemBy: GetDistributionItemByUseCase,
) : StateViewModel<BICardScannerState>(BICardScannerState()) {
    lateinit var sessionData: BIPridaTiaFlowData
    val logger = LoggerFactory.getLogger(BICardScannerViewModel::class.java)
    private val cardMapper = PaymentInstrumentMapper()
    private var timer: Job? = null

    /**
     * With no read for a minute, the scan is marked timed out (a new read clears it).
     */
    fun startTimer() {
        timer?.cancel()
        timer = viewModelScope.launch {
            delay(SCAN_TIMEOUT_MILLIS)
            setState(currentState.copy(isTimeout = true))
        }
    }

    suspend fun validateCardNumber(code: String, isNfc: Boolean) {
        val card = if (isNfc) getDistributionItemBy(null, code) else getDistributionItemBy(code, null)
        val refusal = when {
            card == null -> R.string.payment_instrument_not_found
            card.boxTab == BoxTab.DISTRIBUTED -> R.string.payment_instrument_already_distributed
            else -> null
        }
        if (refusal != null) {
            setState(currentState.copy(message = stringProvider.getString(refusal), isSuccess = false))
        } else {
            setState(currentState.copy(isSuccess = true))
            navigator.navigate(R.id.showCardVerificationScreen,
                bundleOf("biPridaTiaFlowData" to sessionData.copy(distributionCardData = cardMapper.map(card!!))))
        }
    }

    private companion object {
        const val SCAN_TIMEOUT_MILLIS = 60_000L
    }
}

/*
 * The names the scanner reads its session's settings (SessionConfig.current and ConfigurationModel.scanner are
 * members), its NFC reader and its events under.
 */
internal val ScannerSettings.type: ScannerMethodType get() = scannerType

internal var CardScanner.onSuccess: ((String) -> Unit)?
    get() = onScanSuccess
    set(value) {
        onScanSuccess = value
    }

internal fun <T> BaseFragment.observeEvents(events: Flow<T>, action: (T) -> Unit) = bindSuspend(events) { action(it) }

/**
 * An error the scanner met while it read is shown.
 */
internal fun BICardScannerScreen.handleUIEvent(event: Any) {
    if (event is Throwable) showSnackBarMessage(getString(R.string.something_went_wrong))
}

internal fun StringResources.getString(id: Int, vararg args: Any?) = getFormattedString(id, *args)
