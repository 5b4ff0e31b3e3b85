/*
 * Handles one code on the view model's scope. The code is normalised, a message describing the
 * scan goes into state and scanning is marked finished, then the code is looked up among local
 * payment instruments. A match navigates to the cancel-distribution screen with the instrument's
 * barcode. A blank code or no match plays the error sound and shows a message. Any failure other
 * than cancellation ends in a message, with isScanning set to false.
 */
package pl.velvenix.wfppit.ui.countries.bi.canceldistribution.scanner

import androidx.lifecycle.viewModelScope
import pl.velvenix.wfppit.ui.countries.lb.canceldistribution.scanner.findPaymentInstrument
import kotlinx.coroutines.launch
import pl.velvenix.design.components.scanner.ScannerMethodType
import pl.velvenix.wfppit.mvvm.reportException
import pl.velvenix.wfppit.mvvm.setState
import pl.velvenix.wfppit.mvvm.showException
import pl.velvenix.wfppit.mvvm.state
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.teldatix.cards.TeldaTixDirections
import java.net.UnknownHostException
import java.util.Locale
import kotlin.coroutines.cancellation.CancellationException

fun BICancelDistributionScannerViewModel.processCode(
    codeString: String?, isScanned: Boolean, barcodeFormat: Int, isNfc: Boolean
) {
    viewModelScope.launch {
        try {
            // The code is uppercased with Locale.ROOT so the result does not depend on the device
            // language, then trimmed; for example " ab12 " becomes "AB12", and a null code stays
            // null.
            val code = codeString?.uppercase(Locale.ROOT)?.trim()

            val preState = state as BICancelDistributionScannerData

            // When isScanned is false the message is null, which clears any earlier message once
            // it is copied into state.
            val messageText = if (isScanned) {
                if ((state as BICancelDistributionScannerData).scannerMethodType == ScannerMethodType.NFC) strings.getString(
                    R.string.scanned_item_nfc_serial_number,
                    code
                )
                // 256 is the QR code barcode format
                else if (barcodeFormat == 256) strings.getString(
                    R.string.scanned_qr_code_number,
                    code
                )
                else strings.getString(R.string.scanned_item_number, code)
            } else null

            setState(
                preState.copy(scannedItemMessage = messageText).copy(
                    isScanning = false
                )
            )

            // The message is set before this check, so a blank code still updates the message and
            // clears scanning before the error is shown.
            if (code.isNullOrBlank()) {
                soundResources.playError()
                messageManager.showMessage(
                    R.string.PI_id_is_empty,
                    messageId = messageId
                )
                return@launch
            }

            loadLocalPIs()

            // A state set to NFC with an event that did not come from NFC is looked up as CAMERA;
            // for example, a camera scan while NFC is selected searches with CAMERA.
            val scannerMethodType =
                if ((state as BICancelDistributionScannerData).scannerMethodType == ScannerMethodType.NFC && !isNfc) {
                    ScannerMethodType.CAMERA
                } else {
                    (state as BICancelDistributionScannerData).scannerMethodType
                }

            val pi = findPaymentInstrument(
                localData.paymentInstruments,
                configuration.needsScopeCardFlow(),
                code,
                scannerMethodType
            )

            if (pi == null) {
                soundResources.playError()
                messageManager.showMessage(
                    R.string.no_payment_instrument_in_db,
                    messageId = messageId
                )
                setState(
                    (state as BICancelDistributionScannerData).copy(
                        isScanning = false
                    )
                )
                return@launch
            } else {
                navigator.navigate(TeldaTixDirections.cancelDistributionScreen(pi.barcode))
            }

        } catch (ex: CancellationException) {
            // Rethrown so that cancelling the view model's scope stops the coroutine instead of
            // being shown as an error.
            throw ex
        } catch (ex: Exception) {
            // Unreachable-host errors always get the internet message. Other errors are reported
            // in strict mode and shown otherwise.
            if (ex is UnknownHostException) {
                messageManager.showMessage(
                    R.string.this_action_requires_internet_connection,
                    messageId = messageId
                )
            } else if (configuration.settings().strictMode) {
                soundResources.playError()
                reportException(messageManager, ex, messageId)
            } else {
                showException(messageManager, ex, messageId)
            }
            // Whichever branch handled the error, isScanning is reset on the current state.
            setState(
                (state as BICancelDistributionScannerData).copy(
                    isScanning = false
                )
            )
        }
    }
}
