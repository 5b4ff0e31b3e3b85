/*
 * Immutable state for the card scanner screen. It starts not loading, resumed, with no label and
 * the camera as scanner type; changes are made by copying.
 */
package pl.velvenix.wfppit.ui.countries.jo.bankcardsdistribution.cardscanner

import pl.velvenix.design.components.scanner.ScannerMethodType
import pl.velvenix.wfppit.mvvm.Loadable

internal data class JOCardScannerViewState(
    override val isLoading: Boolean = false,
    internal val resume: Boolean = true,
    internal val scannedCodeLabel: String? = null,
    internal val scannerType: ScannerMethodType = ScannerMethodType.CAMERA
): Loadable {
    /**
     * Returns a copy with only isLoading changed, so the scanner fields survive loading toggles.
     */
    override fun withLoading(loading: Boolean): JOCardScannerViewState = copy(isLoading = loading)

    /** What the scanner content reads: the refusal shown, and whether the camera reads. */
    internal val errorMessage: String? get() = scannedCodeLabel
    internal val isScanning: Boolean get() = resume
}
