package pl.velvenix.wfppit.session

import kotlinx.serialization.Serializable
import pl.velvenix.design.components.scanner.ScannerMethodType

/**
 * Whether the country's cards can be read over NFC, and how its scanners start reading where the
 * device has NFC; off, and the camera, unless a configuration says otherwise.
 */
@Serializable
data class NfcScanAvailable(
    val isAvailable: Boolean = false,
    val scannerMethodType: ScannerMethodType = ScannerMethodType.CAMERA,
)
