package pl.velvenix.wfppit.ui.teldatix.cards.returned.pit2.scanner

import app.distribution.model.DistributionItem
import pl.velvenix.design.components.scanner.ScannerMethodType

/**
 * Scanning starts inactive, so no code is processed until resetState enables it.
 */
data class ReturnScannerState(
    val isProcessing: Boolean = false,
    val isScannerActive: Boolean = false,
    val isConfirmationShown: Boolean = false,
    val selectedItem: DistributionItem? = null,
    val items: List<DistributionItem> = emptyList(),
    val scannerType: ScannerMethodType? = null,
)
