/*
 * Turns a scanned, read or typed code into navigation to the cancel-distribution screen for the
 * matching payment instrument. processCode normalises the code, sets the scanned label and pauses
 * scanning, then refreshes both item lists through loadLocalPIs into distributedFilter. It then
 * looks the code up with findPaymentInstrument. A miss or a failure shows a message and leaves
 * resume false until resumeScanning or reset sets it again.
 */
package pl.velvenix.wfppit.ui.countries.lb.canceldistribution.scanner

import java.net.UnknownHostException
import java.util.Locale
import pl.velvenix.design.components.scanner.ScannerMethodType
import pl.velvenix.wfppit.domain.interactors.box.GetDistributedItemsUseCase
import pl.velvenix.wfppit.domain.interactors.box.GetForDistributionItemsUseCase
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.mvvm.showError
import pl.velvenix.wfppit.mvvm.showStringRes
import pl.velvenix.wfppit.mvvm.viewState
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.SessionConfig
import pl.velvenix.wfppit.ui.teldatix.cards.TeldaTixDirections
import pl.velvenix.wfppit.ui.teldatix.cards.distributed.canceldistribution.scanner.CancelDistributionScanSettings
import pl.velvenix.wfppit.utils.FeedbackSounds
import pl.velvenix.wfppit.utils.StringResources
import kotlin.coroutines.cancellation.CancellationException

class LBCancelDistributionScannerViewModel(
    private val getForDistributionItems: GetForDistributionItemsUseCase,
    private val getDistributedItems: GetDistributedItemsUseCase,
    private val configuration: SessionConfig,
    private val soundResources: FeedbackSounds,
    private val stringResources: StringResources
) : ObservableViewModel<LBCancelDistributionScannerViewState>(LBCancelDistributionScannerViewState()) {

    val scanLimit = configuration.configuration.errorMessagesDuration

    /**
     * Rebuilt from the fetched lists on every processCode call, and replaced with a fresh instance
     * by reset.
     */
    private var distributedFilter = CancelDistributionScanSettings(
        configuration.configuration.strictMode
    )

    private suspend fun loadLocalPIs() {
        val forDistributionItems: List<PaymentInstrument> = getForDistributionItems()
        val distributedItems: List<PaymentInstrument> = getDistributedItems(
            true
        )

        // The combined list is a plain concatenation, so an instrument present in both lists
        // appears twice.
        distributedFilter = distributedFilter.withAllItems(forDistributionItems + distributedItems)
            .withForDistributionItems(forDistributionItems)
            .withDistributedItems(distributedItems)
    }

    fun processCode(code: String?, isScanned: Boolean = false, barcodeFormat: Int = -1, isNfc: Boolean = false) {
        launchLoadingSingular {
            try {
                // Uppercased before trimming, so " ab12 " becomes "AB12"; a null code stays null
                // and is rejected below.
                val trimmed = code?.uppercase(Locale.ROOT)?.trim()

                // A label is built only for scanned codes, and an NFC scanner type takes
                // precedence over the barcode format.
                val scannedCodeLabel = if (isScanned) {
                    if (viewState.scannerType == ScannerMethodType.NFC) {
                        stringResources.getFormattedString(R.string.scanned_item_nfc_serial_number, trimmed)
                    } else if (barcodeFormat == 256) {
                        // 256 is the QR code barcode format
                        stringResources.getFormattedString(R.string.scanned_qr_code_number, trimmed)
                    } else {
                        stringResources.getFormattedString(R.string.scanned_item_number, trimmed)
                    }
                } else {
                    null
                }
                // Setting resume false makes the screen's state callback stop camera analysis
                // while the code is handled.
                viewState = viewState.copy(scannedCodeLabel = scannedCodeLabel).copy(resume = false)
                if (trimmed.isNullOrBlank()) {
                    // empty param
                    soundResources.playError()
                    messageDisplayer.showStringRes(R.string.PI_id_is_empty)
                    return@launchLoadingSingular
                }

                // Both lists are fetched again for each code, so every lookup sees the latest
                // data.
                loadLocalPIs()

                // type of scanner is based on selected by user and record
                val scanTypeWithRecord =
                    if (viewState.scannerType == ScannerMethodType.NFC && !isNfc) {
                    // if code scanned, store identification method as camera
                    ScannerMethodType.CAMERA
                } else {
                    viewState.scannerType
                }
                // With NFC selected but a code that did not come from a tag (isNfc false),
                // matching uses the camera rule: the barcode, or the scope card number when
                // needsScopeCardFlow is true.
                val paymentInstrument = findPaymentInstrument(
                    distributedFilter.allPIsFromRestAndSqlite,
                    configuration.needsScopeCardFlow(),
                    trimmed,
                    scanTypeWithRecord
                )

                if (paymentInstrument == null) {
                    soundResources.playError()
                    // update UI new message
                    messageDisplayer.showStringRes(
                        R.string.no_payment_instrument_in_db
                    )
                    viewState = viewState.copy(resume = false)
                    return@launchLoadingSingular
                }

                // The instrument's barcode is passed, so a match on scope card number still opens
                // the screen by barcode.
                navigator.navigate(
                    TeldaTixDirections.cancelDistributionScreen(
                        paymentInstrument.barcode
                    )
                )

            } catch (e: CancellationException) {
                // Rethrown so that coroutine cancellation is not shown as an error.
                throw e
            } catch (e: Exception) {
                // A failed host lookup gets its own message and no sound.
                if (e is UnknownHostException) {
                    messageDisplayer.showStringRes(R.string.this_action_requires_internet_connection)
                } else {
                    // Both branches show the exception; strict mode also plays the error sound.
                    if (configuration.configuration.strictMode) {
                        soundResources.playError()
                        messageDisplayer.showError(e)
                    } else {
                        messageDisplayer.showError(e)
                    }
                }
                // Every failure leaves scanning paused until resumeScanning or reset runs.
                viewState = viewState.copy(resume = false)
            }
        }
    }

    fun reset() {
        // The defaults set resume back to true and the scanner type back to CAMERA.
        viewState = LBCancelDistributionScannerViewState()
        distributedFilter = CancelDistributionScanSettings(
            configuration.configuration.strictMode
        )
    }

    fun resumeScanning() {
        // Clearing the label and setting resume lets the screen's state callback restart camera
        // analysis.
        viewState = viewState.copy(resume = true).copy(scannedCodeLabel = null)
    }

}

/**
 * The instrument a code names: read over NFC, its scope card number; from the camera or typed, its
 * barcode, or its scope card number where the country distributes scope cards.
 */
fun findPaymentInstrument(
    instruments: List<PaymentInstrument>,
    scopeCards: Boolean,
    code: String,
    method: ScannerMethodType,
): PaymentInstrument? = instruments.firstOrNull {
    // The first match in list order wins, and comparison ignores case, so "ab12" matches a barcode
    // "AB12".
    if (method == ScannerMethodType.NFC) it.scopecardNumber.equals(code, ignoreCase = true)
    else it.barcode.equals(code, ignoreCase = true) || scopeCards && it.scopecardNumber.equals(code, ignoreCase = true)
}
