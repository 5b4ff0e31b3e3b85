package pl.velvenix.wfppit.ui.countries.template.canceldistribution.scanner

import pl.velvenix.design.components.scanner.ScannerMethodType
import pl.velvenix.wfppit.mvvm.Loadable

/**
 * The cancel scanner's state: whether it takes codes now, and by which method.
 */
data class ScannerState(
    val isActive: Boolean = true,
    val scannerType: ScannerMethodType = ScannerMethodType.CAMERA,
    val scannedCodeLabel: String? = null,
    override val isLoading: Boolean = false,
) : Loadable {
    override fun withLoading(isLoading: Boolean): ScannerState = copy(isLoading = isLoading)
}
