/*
 * Holds the scanner screen's state: a loading flag, whether the camera should scan, and the label
 * of the last scanned code.
 */
package pl.velvenix.wfppit.ui.countries.cg.pridatia.householdscanner

import pl.velvenix.wfppit.mvvm.Loadable

data class CGHouseholdScannerViewState(
    override val isLoading: Boolean = false,
    val resume: Boolean = true,
    val scannedCodeLabel: String? = null,
) : Loadable {
    override fun withLoading(isLoading: Boolean) = copy(isLoading = isLoading)
}
