/*
 * Immutable view state for the change-site scanner screen, changed only through copies.
 * withLoading fulfils Loadable so loading helpers can toggle isLoading, and withResume sets the
 * resume flag.
 */
package pl.velvenix.wfppit.ui.teldatix.cards.fordistribution.changesite.scanner

import pl.velvenix.design.components.scanner.ScannerMethodType
import pl.velvenix.wfppit.mvvm.Loadable

data class ChangeSiteScannerViewState(
    override val isLoading: Boolean = false,
    val resume: Boolean = true,
    val scannedCodeLabel: String? = null,
    val scannerType: ScannerMethodType = ScannerMethodType.CAMERA,
    val shouldShowFinishScanButton: Boolean = false
) : Loadable {
    override fun withLoading(loading: Boolean): ChangeSiteScannerViewState {
        return copy(isLoading = loading)
    }

    fun withResume(resume: Boolean): ChangeSiteScannerViewState {
        return copy(resume = resume)
    }


}
