package pl.velvenix.wfppit.ui.countries.so.verification.simcards.householdscanner

import pl.velvenix.wfppit.mvvm.Loadable

/**
 * The household scanner's state: scanning, or stopped on what the number read told.
 */
data class HouseholdScannerState(
    override val isLoading: Boolean = false,
    val isScanning: Boolean = true,
    val message: String? = null,
) : Loadable {
    override fun withLoading(loading: Boolean): Loadable = copy(isLoading = loading)
}
