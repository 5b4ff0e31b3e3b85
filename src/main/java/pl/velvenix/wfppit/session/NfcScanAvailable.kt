package pl.velvenix.wfppit.session

import kotlinx.serialization.Serializable
import pl.velvenix.design.components.scanner.ScannerMethodType
import pl.velvenix.wfppit.ui.teldatix.distribute.ScannerViewType

/**
 * Whether the country's cards can be read over NFC, and the scanner view and method its scanners
 * open with; off, on the camera, unless a configuration says otherwise.
 */
@Serializable
data class NfcScanAvailable(
    val isAvailable: Boolean = false,
    val defaultScannerViewType: ScannerViewType = ScannerViewType.CAMERA,
    val defaultScannerMethodType: ScannerMethodType = ScannerMethodType.CAMERA,
)
