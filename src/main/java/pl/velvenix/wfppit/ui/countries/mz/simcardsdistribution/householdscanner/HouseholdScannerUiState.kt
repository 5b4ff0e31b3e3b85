package pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.householdscanner

import pl.velvenix.wfppit.mvvm.Loadable

/**
 * message: why the household card was refused (Scan again stays offered: the scanner content hides it
 * only on hasError, which a refusal is not); resume: the camera reads cards.
 */
data class HouseholdScannerUiState(
    override val isLoading: Boolean = false,
    val message: String? = null,
    val hasError: Boolean = false,
    val resume: Boolean = true,
) : Loadable {
    override fun withLoading(isLoading: Boolean): HouseholdScannerUiState = copy(isLoading = isLoading)
}
