package pl.velvenix.wfppit.ui.teldatix.cards.returned.pit2.scanner

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.WeakHashMap
import pl.velvenix.design.components.scanner.ScannerMethodType

/*
 * What the lowered return scanner content (cardsreturn ScannerContent, its cases 0 and 1) calls on
 * the screen and reads from its state, under the names it gives them: the screen's own listeners and actions.
 */

typealias ReturnScannerViewState = ReturnScannerState

val ReturnScannerState.scannerMethodType: ScannerMethodType? get() = scannerType
val ReturnScannerState.isScanning: Boolean get() = isScannerActive
val ReturnScannerState.scannedCards get() = items

/** A code the camera read, taken while the scanner takes codes. */
fun ReturnScannerScreen.onCodeScanned(code: String) {
    if (viewModel.value.isScannerActive) viewModel.processCode(code, false)
}

private val nfcReadingJobs = WeakHashMap<ReturnScannerScreen, Job>()

fun ReturnScannerScreen.onScannerMethodChanged(type: ScannerMethodType) {
    ReturnScannerScreenListener()(type)
    nfcReadingJobs.remove(this)?.cancel()
    // NFC reading starts only after the camera has been released
    if (type == ScannerMethodType.NFC) nfcReadingJobs[this] = lifecycleScope.launch {
        // The block re-runs each time the lifecycle reaches STARTED again
        // and is cancelled when it drops below STARTED.
        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            cameraScanner?.awaitCameraClosed()
            hardwareScanner?.startReading()
        }
    }
}

fun ReturnScannerScreen.onNumberEnteredManually(number: String) = InsertedCodeListener()(number)

fun ReturnScannerScreen.onScanNextClicked() = startScanningAction()

fun ReturnScannerScreen.onDoneScanningClicked() = handleAction()
