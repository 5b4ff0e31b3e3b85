package pl.velvenix.wfppit.ui.countries.sy.verification.lastfourvalidation.cardlastfourscanner

import pl.velvenix.design.components.scanner.ScannerMethodType
import pl.velvenix.wfppit.mvvm.Loadable

/**
 * Syria's card last-four scanner's state, as ScreenActionHandler's case 13 and the
 * jo ScannerScreenContent's last case read it.
 */
data class SYCardLastFourScannerData(
    val isScanning: Boolean = true,
    val scannerMethodType: ScannerMethodType = ScannerMethodType.CAMERA,
    override val isLoading: Boolean = false,
) : Loadable {
    /** The method under the name the rw ScreenContentLambda's case 4 reads it by. */
    @JvmField val scannerType = scannerMethodType

    override fun withLoading(isLoading: Boolean): Loadable = copy(isLoading = isLoading)
}
