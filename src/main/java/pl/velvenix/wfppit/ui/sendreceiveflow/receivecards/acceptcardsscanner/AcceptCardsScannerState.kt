package pl.velvenix.wfppit.ui.sendreceiveflow.receivecards.acceptcardsscanner

import pl.velvenix.design.components.scanner.ScannerMethodType
import pl.velvenix.wfppit.mvvm.Loadable

/**
 * The accept scanner starts scanning with the camera; a read stops it until Scan next, and
 * hasScannedCards turns on with the first box or card accepted.
 */
data class AcceptCardsScannerState(
    override val isLoading: Boolean = false,
    val scannerType: ScannerMethodType = ScannerMethodType.CAMERA,
    val isScanning: Boolean = true,
    val errorMessage: String? = null,
    val hasScannedCards: Boolean = false,
    val cameraPermissionGranted: Boolean = true,
    val chosenBox: String? = null,
) : Loadable {
    /** The scanner type under the name the flash buttons' lowered case (AcceptCardsScannerContent's 0) reads. */
    @JvmField val scannerMethodType: ScannerMethodType = scannerType

    override fun withLoading(isLoading: Boolean): AcceptCardsScannerState = copy(isLoading = isLoading)
}
