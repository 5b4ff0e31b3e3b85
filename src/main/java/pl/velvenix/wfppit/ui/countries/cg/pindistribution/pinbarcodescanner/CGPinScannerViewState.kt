/*
 * Immutable state for the PIN barcode scanner screen, where withLoading returns a changed copy
 * instead of mutating the state.
 */
package pl.velvenix.wfppit.ui.countries.cg.pindistribution.pinbarcodescanner

import pl.velvenix.wfppit.mvvm.Loadable

data class CGPinScannerViewState(
    override val isLoading: Boolean = false,
    val resume: Boolean = true,
    val scannedCodeLabel: String? = null,
) : Loadable {
    override fun withLoading(isLoading: Boolean): Loadable = copy(isLoading = isLoading)
}
