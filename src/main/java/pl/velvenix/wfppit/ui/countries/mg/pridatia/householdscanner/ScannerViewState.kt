package pl.velvenix.wfppit.ui.countries.mg.pridatia.householdscanner

import pl.velvenix.wfppit.mvvm.Loadable

/**
 * The camera takes a code while it is ready; a code taken makes it wait for scan again.
 */
data class ScannerViewState(
    override val isLoading: Boolean = false,
    val isCameraReady: Boolean = true,
) : Loadable {
    override fun withLoading(isLoading: Boolean) = copy(isLoading = isLoading)
}
