package pl.velvenix.wfppit.ui.countries.lb.cardsreturn.scanner

import app.distribution.model.DistributionItem
import pl.velvenix.design.components.scanner.ScannerMethodType
import pl.velvenix.wfppit.mvvm.Loadable

/**
 * The Lebanon return scanner's state: the method chosen, whether it takes codes, the last code read
 * and the card it found (handed on at the next step).
 */
data class LBReturnScannerViewState(
    override val isLoading: Boolean = false,
    val selectedMethod: ScannerMethodType = ScannerMethodType.CAMERA,
    val scanning: Boolean = true,
    val scannedCode: String? = null,
    val item: DistributionItem? = null,
) : Loadable {
    override fun withLoading(isLoading: Boolean) = copy(isLoading = isLoading)
}
