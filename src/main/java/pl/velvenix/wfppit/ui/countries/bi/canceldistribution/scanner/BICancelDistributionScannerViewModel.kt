package pl.velvenix.wfppit.ui.countries.bi.canceldistribution.scanner

import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import pl.velvenix.design.components.scanner.ScannerMethodType
import pl.velvenix.wfppit.domain.interactors.box.GetDistributedItemsUseCase
import pl.velvenix.wfppit.domain.interactors.box.GetForDistributionItemsUseCase
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.mvvm.Loadable
import pl.velvenix.wfppit.mvvm.MessageDisplayer
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.mvvm.showStringRes
import pl.velvenix.wfppit.session.SessionConfig
import pl.velvenix.wfppit.utils.FeedbackSounds
import pl.velvenix.wfppit.utils.StringResources

/**
 * Burundi's cancel-distribution scanner, written from its screen and processCode: a card read by
 * the camera, over NFC or typed is looked up among the site's cards (for distribution and
 * distributed) and opens the undoing of its distribution.
 */
class BICancelDistributionScannerViewModel(
    private val getForDistributionItems: GetForDistributionItemsUseCase,
    private val getDistributedItems: GetDistributedItemsUseCase,
    val configuration: SessionConfig,
    val soundResources: FeedbackSounds,
    val strings: StringResources,
) : ObservableViewModel<BICancelDistributionScannerData>(BICancelDistributionScannerData()) {

    /** The site's cards the last code was looked up among. */
    var localData = LocalPaymentInstruments()
        private set

    /** How long each message shows (the configuration's errorMessagesDuration). */
    val messageId: Int get() = configuration.configuration.errorMessagesDuration

    val messageManager: MessageDisplayer get() = messageDisplayer

    val liveState: LiveData<BICancelDistributionScannerData> get() = data

    /** Reloaded on every code: the cards for distribution first, then the distributed ones. */
    suspend fun loadLocalPIs() {
        localData = LocalPaymentInstruments(getForDistributionItems() + getDistributedItems(true))
    }

    /** Back on the screen: scanning goes on, the last code's message cleared. */
    fun onScreenResumed() {
        value = value.copy(isScanning = true, scannedItemMessage = null)
    }
}

data class LocalPaymentInstruments(val paymentInstruments: List<PaymentInstrument> = emptyList())

data class BICancelDistributionScannerData(
    override val isLoading: Boolean = false,
    val isScanning: Boolean = true,
    val scannedItemMessage: String? = null,
    val scannerMethodType: ScannerMethodType = ScannerMethodType.CAMERA,
) : Loadable {
    override fun withLoading(isLoading: Boolean) = copy(isLoading = isLoading)
}

internal fun StringResources.getString(id: Int, arg: Any?): String = getFormattedString(id, arg)

internal fun MessageDisplayer.showMessage(@StringRes res: Int, messageId: Int) = showStringRes(res, messageId)
