/*
 * Immutable screen state: offices, an optional flow type, local and remote distribution counts, an
 * optional site name and a loading flag.
 */
package pl.velvenix.wfppit.ui.teldatix.cards

import pl.velvenix.domain.common.types.Office
import pl.velvenix.wfppit.mvvm.Loadable
import pl.velvenix.wfppit.session.FlowType

data class CardsScreenData(
    override val isLoading: Boolean = false,
    val offices: List<Office> = listOf(),
    val flowType: FlowType? = null,
    val localDistributionsCount: Int = 0,
    val remoteDistributionsCount: Int = 0,
    val currentDistributionSiteName: String? = null
) : Loadable {
    /**
     * Copies the state and changes only isLoading.
     */
    override fun withLoading(loading: Boolean): CardsScreenData {
        return copy(isLoading = loading)
    }
}
