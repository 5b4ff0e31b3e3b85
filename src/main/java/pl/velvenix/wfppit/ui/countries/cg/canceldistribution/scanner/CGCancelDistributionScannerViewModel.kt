/*
 * Handles one payment-instrument code for cancelling a distribution. It normalises the code,
 * reloads the locally stored items, looks the code up, and then either navigates to the
 * cancel-distribution screen or reports an error. The view state holds the progress flag, the
 * scanned-code text and the selected scanner method. cardScanner holds the item lists that the
 * lookup reads, so loadLocalPIs must run before each lookup.
 */
package pl.velvenix.wfppit.ui.countries.cg.canceldistribution.scanner

import java.net.UnknownHostException
import pl.velvenix.design.components.scanner.ScannerMethodType
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.mvvm.showError
import pl.velvenix.wfppit.mvvm.showStringRes
import pl.velvenix.wfppit.session.SessionConfig
import pl.velvenix.wfppit.ui.teldatix.cards.TeldaTixDirections
import pl.velvenix.wfppit.ui.countries.lb.canceldistribution.scanner.findPaymentInstrument
import pl.velvenix.wfppit.ui.teldatix.cards.distributed.canceldistribution.scanner.CancelDistributionScanSettings
import pl.velvenix.wfppit.utils.FeedbackSounds
import pl.velvenix.wfppit.utils.StringResources
import pl.velvenix.wfppit.domain.interactors.box.GetDistributedItemsUseCase
import pl.velvenix.wfppit.domain.interactors.box.GetForDistributionItemsUseCase
import pl.velvenix.wfppit.productiontest.R
import kotlin.coroutines.cancellation.CancellationException

class CGCancelDistributionScannerViewModel(
    val getForDistributionItems: GetForDistributionItemsUseCase,
    val getDistributedItems: GetDistributedItemsUseCase,
    val configuration: SessionConfig,
    val soundResources: FeedbackSounds,
    val stringResources: StringResources,
) : ObservableViewModel<CGCancelDistributionScannerViewState>(CGCancelDistributionScannerViewState()) {

    val messageDuration: Int =
        configuration.configuration.errorMessagesDuration
    /**
     * Reassigned rather than changed in place here: reset rebuilds it from the current strictMode,
     * and loadLocalPIs swaps in the value returned by the with-calls.
     */
    var cardScanner: CancelDistributionScanSettings = CancelDistributionScanSettings(
        configuration.configuration.strictMode
    )

    /**
     * Drops the loaded items together with the view state, so the next lookup depends entirely on
     * the next loadLocalPIs call.
     */
    fun reset() {
        value = CGCancelDistributionScannerViewState()
        cardScanner = CancelDistributionScanSettings(
            configuration.configuration.strictMode
        )
    }

    /**
     * Puts the screen back into the waiting state and clears the last scanned text.
     * ScannerTypeListener calls this on every method switch, and NfcTagListener forwards tags only
     * while progressValue is true.
     */
    fun updateState() {
        value = value.copy(progressValue = true).copy(scannedCodeValue = null)
    }

    /**
     * isNfc is true only for NFC tag input; camera, typed and recognised-text input pass false. A
     * null codeString follows the same empty-input path as a blank one.
     */
    fun processCode(codeString: String?, isNfc: Boolean) {
        launchLoadingSingular {

            val isScanned = false
            val barcodeFormat = -1
            try {

                // Upper-casing and then trimming turns " ab12 " into "AB12", so the lookup always
                // receives an upper-case, trimmed code.
                val scanned = codeString?.uppercase()?.trim()

                // UI
                value = value.run {
                    val text = if (isScanned) when {
                        selectedScannerMethodValue === ScannerMethodType.NFC -> stringResources.getFormattedString(
                            R.string.scanned_item_nfc_serial_number,
                            scanned
                        )
                        // QR code format
                        barcodeFormat == 256 -> stringResources.getFormattedString(
                            R.string.scanned_qr_code_number,
                            scanned
                        )
                        else -> stringResources.getFormattedString(R.string.scanned_item_number, scanned)
                    } else null

                    // Progress is cleared here, before validation, so the blank-input return below
                    // also leaves the waiting state.
                    copy(progressValue = false, scannedCodeValue = text)
                }

                if (scanned.isNullOrBlank()) {
                    soundResources.playError()
                    messageDisplayer.showStringRes(R.string.PI_id_is_empty)
                    return@launchLoadingSingular
                }
                //process local scan
                loadLocalPIs()

                var instrument: PaymentInstrument? = null

                // The item lists were just refreshed by loadLocalPIs. The method argument is
                // CAMERA only when NFC is selected and the input did not come from a tag;
                // otherwise it is the selected method.
                instrument = findPaymentInstrument(
                    cardScanner.allPIsFromRestAndSqlite,
                    configuration.needsScopeCardFlow(),
                    scanned,
                    if (value.selectedScannerMethodValue === ScannerMethodType.NFC && !isNfc)
                        ScannerMethodType.CAMERA // we also accept from camera in not scanned from NFC case
                    else value.selectedScannerMethodValue
                )

                // On a match, navigation uses the instrument's own barcode, which need not equal
                // the scanned string.
                instrument?.let {
                    //navigate
                    navigator.navigate(
                        TeldaTixDirections.cancelDistributionScreen(
                            it.barcode
                        )
                    )

                } ?: run {

                    soundResources.playError()
                    messageDisplayer.showStringRes(R.string.no_payment_instrument_in_db)
                    value = value.copy(progressValue = false)
                }
            } catch (ex: UnknownHostException) {
                messageDisplayer.showStringRes(
                    R.string.this_action_requires_internet_connection
                )
                value = value.copy(progressValue = false)

            } catch (ex: CancellationException) {
                throw ex
            } catch (ex: Exception) {

                // Strict mode plays the error sound too; either way the error is shown.
                if (configuration.configuration.strictMode) {
                    soundResources.playError()

                    messageDisplayer.showError(ex)
                } else messageDisplayer.showError(ex)

                value = value.copy(progressValue = false)
            }
        }
    }

    /**
     * Fetches the items for distribution and the distributed items, the latter with true. It
     * stores their + combination as all items, and each list separately, on cardScanner.
     */
    private suspend fun loadLocalPIs() {
        val forDistributionItems = getForDistributionItems()
        val distributedItems = getDistributedItems(true)
        val localData = forDistributionItems + distributedItems
        cardScanner = cardScanner.withAllItems(localData)
            .withForDistributionItems(forDistributionItems)
            .withDistributedItems(distributedItems)

    }


}
