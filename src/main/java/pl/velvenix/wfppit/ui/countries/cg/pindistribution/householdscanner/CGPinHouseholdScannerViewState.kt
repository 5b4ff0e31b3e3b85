/*
 * Immutable screen state: a loading flag through Loadable.withLoading, the scanner resume flag,
 * and an optional scanned-code label.
 */
package pl.velvenix.wfppit.ui.countries.cg.pindistribution.householdscanner

import pl.velvenix.wfppit.mvvm.Loadable

data class CGPinHouseholdScannerViewState(
    override val isLoading: Boolean = false,
    val resume: Boolean = true,
    val scannedCodeLabel: String? = null,
) : Loadable {
    override fun withLoading(loading: Boolean) = copy(isLoading = loading)
}
