package pl.velvenix.wfppit.ui.countries.template.pridatia.cardscanner

import pl.velvenix.design.components.scanner.ScannerMethodType
import pl.velvenix.wfppit.mvvm.Loadable

/**
 * The card scanner: read by the camera, and taking codes until one is read (again after a card
 * that is not the household's is refused); the code read (what the lowered content's last case shows).
 */
data class TECardScannerState(
    override val isLoading: Boolean = false,
    val isCameraMode: Boolean = true,
    val method: ScannerMethodType = ScannerMethodType.CAMERA,
    val isScanning: Boolean = true,
    val scannedCodeLabel: String? = null,
) : Loadable {
    override fun withLoading(isLoading: Boolean) = copy(isLoading = isLoading)
}
