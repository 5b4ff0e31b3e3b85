package pl.velvenix.wfppit.ui.countries.cm.pridatia.cardscanner

import pl.velvenix.design.components.scanner.ScannerMethodType
import pl.velvenix.wfppit.mvvm.Loadable

/**
 * The card check's scanner: taking codes, or paused on a card refused until scanned again; the code
 * read and the way the card is read (what the lowered content's case 1 reads).
 */
data class CMCardScannerState(
    override val isLoading: Boolean = false,
    val isScanning: Boolean = true,
    val scannedCodeLabel: String? = null,
    val scannerType: ScannerMethodType = ScannerMethodType.CAMERA,
) : Loadable {
    override fun withLoading(isLoading: Boolean): CMCardScannerState = copy(isLoading = isLoading)
}
