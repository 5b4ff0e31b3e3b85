package pl.velvenix.wfppit.ui.countries.pe.pridatia.cardscanner

import pl.velvenix.design.components.scanner.ScannerMethodType
import pl.velvenix.wfppit.mvvm.Loadable

/**
 * Peru's card scanner's state, written from what the lowered CGPinScannerContent (its case 4) reads:
 * the camera taking codes, the code read, the way the card is read.
 */
data class PECardScannerState(
    override val isLoading: Boolean = false,
    val resume: Boolean = true,
    val scannedCodeLabel: String? = null,
    val scannerType: ScannerMethodType = ScannerMethodType.CAMERA,
) : Loadable {
    override fun withLoading(isLoading: Boolean): PECardScannerState = copy(isLoading = isLoading)
}
