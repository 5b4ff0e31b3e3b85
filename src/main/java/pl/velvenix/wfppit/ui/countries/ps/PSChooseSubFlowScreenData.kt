/*
 * Holds the PS sub-flow screen's state. withLoading copies it with only the loading flag changed,
 * leaving the site name and the button visibility as they were.
 */
package pl.velvenix.wfppit.ui.countries.ps

import pl.velvenix.wfppit.mvvm.Loadable

data class PSChooseSubFlowScreenData(
    override val isLoading: Boolean = false,
    val currentDistributionSiteName: String = "",
    val isChangeFlowButtonVisible: Boolean = false
) : Loadable {
    override fun withLoading(isLoading: Boolean): Loadable {
        return copy(isLoading = isLoading)
    }
}
