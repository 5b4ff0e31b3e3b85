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

    /** The lowered content's names: scanning while resumed, the scanned code's label as its message. */
    val isScanning: Boolean get() = resume
    val message: String? get() = scannedCodeLabel
}

/** The state under the name the duplicate-ID selection's content casts it to. */
typealias TEHouseholdScannerState = TEHouseholdScannerViewState
