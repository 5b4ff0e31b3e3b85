package pl.velvenix.wfppit.ui.countries.cm.pridatia.householdscanner

import pl.velvenix.wfppit.mvvm.Loadable

/**
 * The ID document scanner: taking codes, or paused on a household refused until scanned again.
 */
data class CMHouseholdScannerState(
    override val isLoading: Boolean = false,
    val isScanning: Boolean = true,
) : Loadable {
    override fun withLoading(isLoading: Boolean): CMHouseholdScannerState = copy(isLoading = isLoading)
}
