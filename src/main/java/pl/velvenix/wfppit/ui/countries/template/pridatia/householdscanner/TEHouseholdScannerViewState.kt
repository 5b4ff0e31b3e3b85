package pl.velvenix.wfppit.ui.countries.template.pridatia.householdscanner

import pl.velvenix.wfppit.mvvm.Loadable

/**
 * Starts not loading, with resume on and no scanned label.
 */
data class TEHouseholdScannerViewState(
    override val isLoading: Boolean = false,
    val resume: Boolean = true,
    val scannedCodeLabel: String? = null
) : Loadable {
    /**
     * Only isLoading changes, and the other fields are copied over.
     */
    override fun withLoading(loading: Boolean) = copy(isLoading = loading)
}
