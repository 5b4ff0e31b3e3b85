package pl.velvenix.wfppit.ui.countries.template.canceldistribution.scanner

import pl.velvenix.design.components.scanner.ScannerMethodType

/**
 * The cancel scanner's state: whether it takes codes now, and by which method.
 */
data class ScannerState(
    val isActive: Boolean = true,
    val scannerType: ScannerMethodType = ScannerMethodType.CAMERA,
    val scannedCodeLabel: String? = null,
)
