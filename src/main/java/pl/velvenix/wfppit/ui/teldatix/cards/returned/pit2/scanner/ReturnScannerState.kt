package pl.velvenix.wfppit.ui.teldatix.cards.returned.pit2.scanner

import app.distribution.model.DistributionItem
import pl.velvenix.design.components.scanner.ScannerMethodType
import pl.velvenix.wfppit.mvvm.Loadable

/**
 * Scanning starts inactive, so no code is processed until resetState enables it. The camera is
 * the method until the screen sets the configured one.
 */
data class ReturnScannerState(
    val isProcessing: Boolean = false,
    val isScannerActive: Boolean = false,
    val isConfirmationShown: Boolean = false,
    val selectedItem: DistributionItem? = null,
    val items: List<DistributionItem> = emptyList(),
    @JvmField val scannerType: ScannerMethodType? = ScannerMethodType.CAMERA,
) : Loadable {
    override val isLoading: Boolean get() = isProcessing

    override fun withLoading(isLoading: Boolean) = copy(isProcessing = isLoading)
}
