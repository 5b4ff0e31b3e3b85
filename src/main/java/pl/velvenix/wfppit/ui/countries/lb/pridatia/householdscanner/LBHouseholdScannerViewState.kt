package pl.velvenix.wfppit.ui.countries.lb.pridatia.householdscanner

import pl.velvenix.wfppit.mvvm.Loadable

data class LBHouseholdScannerViewState(
    override val isLoading: Boolean = false,
    val resume: Boolean = true,
    val scannedCodeLabel: String? = null
) : Loadable {
    /**
     * Only isLoading changes; resume and scannedCodeLabel carry over unchanged.
     */
    override fun withLoading(loading: Boolean): LBHouseholdScannerViewState =
        copy(isLoading = loading)

    /** The code's message and the scanning flag under the names the lowered scanner case of the content group reads. */
    val errorMessage get() = scannedCodeLabel
    val isScanning get() = resume
}
