/*
 * Immutable page state: the loading flag, the site name and the units passed to the list mapper;
 * withLoading copies it, changing only isLoading.
 */
package pl.velvenix.wfppit.ui.teldatix.cards.returned.pit2.returnedpage

import pl.velvenix.domain.common.units.models.Unit
import pl.velvenix.wfppit.mvvm.Loadable

data class ReturnedPageViewState(
    override val isLoading: Boolean = false,
    val distributionSiteName: String? = null,
    val units: List<Unit> = listOf(),
) : Loadable {
    override fun withLoading(isLoading: Boolean) = copy(isLoading = isLoading)
}
