/*
 * Connects camera results and state changes to the screen. A read barcode is processed as non-NFC
 * input, and camera analysis stops. Each new state starts analysis only while scanning is active
 * with the camera. A state that asks for confirmation shows the conflict dialog once for the
 * selected item.
 */
package pl.velvenix.wfppit.ui.teldatix.cards.returned.pit2.scanner

import app.injection.ScannedBarcode
import pl.velvenix.design.components.scanner.ScannerMethodType
import pl.velvenix.wfppit.utils.DialogHelper
import pl.velvenix.wfppit.utils.ViewUtils

val ReturnScannerScreen.scannerCodeReadListener: (ScannedBarcode) -> Unit
    get() =
        { barcode ->
            viewModel.processCode(barcode.code, false)
            cameraScanner?.stopFallbackAnalysis()
        }
val ReturnScannerScreen.viewModelStateChangeListener: (ReturnScannerState) -> Unit
    get() =
        { value ->
            // Barcode analysis runs only while scanning with the camera
            if (value.isScannerActive && value.scannerType == ScannerMethodType.CAMERA) {
                cameraScanner?.startFallbackAnalysis()
            } else {
                cameraScanner?.stopFallbackAnalysis()
            }
            if (value.isConfirmationShown) {
                value.selectedItem?.let { config ->
                    val context = requireContext()
                    val message = config.scopecardNumber ?: config.barcode
                    DialogHelper.showConflictDialog(
                        context,
                        message,
                        ViewUtils.getSubTypeLabel(requireContext(), config.subType, 1),
                        addAction,
                        {},
                    )
                    // The flag is cleared after the dialog is shown so that later state emissions
                    // do not open it again; the selected item stays set for addAction.
                    viewModel.value = viewModel.value.copy(isConfirmationShown = false)
                }
            }
        }
