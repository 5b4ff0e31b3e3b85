/*
 * Holds the scanner screen's state: loading, whether barcode analysis should run, and the last
 * number taken.
 */
package pl.velvenix.wfppit.ui.countries.template.verification.householdscanner

import pl.velvenix.wfppit.mvvm.Loadable

data class TEVerificationHouseholdScannerViewState(
    override val isLoading: Boolean = false,
    val resume: Boolean = true,
    val scannedHouseholdNumber: String? = null
) : Loadable {
    /**
     * Changes only isLoading, keeping resume and the scanned number.
     */
    override fun withLoading(loading: Boolean) = copy(isLoading = loading)
}
