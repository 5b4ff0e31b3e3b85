/*
 * Immutable state of the card scanner screen. It starts with scanning resumed, no label, camera
 * scanning and no loading. withLoading returns a copy that changes only the loading flag.
 */
package pl.velvenix.wfppit.ui.countries.lb.pridatia.cardscanner

import pl.velvenix.design.components.scanner.ScannerMethodType
import pl.velvenix.wfppit.mvvm.Loadable

data class LBCardScannerViewState(
    override val isLoading: Boolean = false,
    val resume: Boolean = true,
    val scannedCodeLabel: String? = null,
    val scannerType: ScannerMethodType = ScannerMethodType.CAMERA
) : Loadable {

    override fun withLoading(loading: Boolean): LBCardScannerViewState {
        return copy(isLoading = loading)
    }
}
