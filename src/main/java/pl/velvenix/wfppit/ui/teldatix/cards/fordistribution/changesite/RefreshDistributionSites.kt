/*
 * Loads distribution sites in viewModelScope and copies them into the state, taking other fields
 * from value as read after the load returns.
 */
package pl.velvenix.wfppit.ui.teldatix.cards.fordistribution.changesite

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal fun ChangeSiteScreenViewModel.refreshDistributionSites() {
    viewModelScope.launch {
        val distributionSites = getLocationsUseCase()
        val withUpdatedDistributionSites = value.copy(distributionSites = distributionSites)
        value = withUpdatedDistributionSites
    }
}
