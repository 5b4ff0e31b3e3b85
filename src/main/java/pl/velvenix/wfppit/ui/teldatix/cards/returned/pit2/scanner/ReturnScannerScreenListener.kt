/*
 * Listeners that let the screen react to a change of scanner method, an inserted card and a
 * created camera preview. Changing the method stores it in the state. It then either readies the
 * camera and stops the hardware reader, or starts the hardware reader in the screen's lifecycle
 * scope. Both paths re-enable scanning. Inserted card IDs are processed as NFC only while scanning
 * is active.
 */
package pl.velvenix.wfppit.ui.teldatix.cards.returned.pit2.scanner

import androidx.camera.view.PreviewView
import androidx.lifecycle.lifecycleScope
import app.injection.ScannerCamera
import kotlinx.coroutines.launch
import pl.velvenix.design.components.scanner.ScannerMethodType

fun ReturnScannerScreen.ReturnScannerScreenListener(): (ScannerMethodType) -> Unit =
    { newScannerType ->
        viewModel.value = viewModel.value.copy(scannerType = newScannerType)
        when (newScannerType) {
            ScannerMethodType.CAMERA -> {
                cameraScanner?.awaitCameraProvider()
                viewModel.resetState()
                hardwareScanner?.stopReading()
            }

            else -> {
                // The launch returns at once, so resetState on the next step does not wait for the
                // reader to start.
                lifecycleScope.launch {
                    hardwareScanner?.startReading()
                }
                viewModel.resetState()
            }
        }
    }
val ReturnScannerScreen.cardInsertedListener: (String) -> Unit
    get() =
        { tagId ->
            if (viewModel.value.isScannerActive) {
                viewModel.processCode(tagId, true)
            }
        }
/**
 * The camera can only be built once its preview view exists.
 */
val ReturnScannerScreen.previewViewCreatedListener: (PreviewView) -> Unit
    get() =
        { previewView ->
            val scanner =
                ScannerCamera(
                    requireContext(),
                    viewLifecycleOwner,
                    previewView,
                )
            scanner.awaitCameraProvider()
            scanner.onBarcode = scannerCodeReadListener
            cameraScanner = scanner
        }
