package pl.velvenix.wfppit.ui.teldatix.cards.fordistribution.changesite

import pl.velvenix.wfppit.mvvm.launch

internal fun ChangeSiteScreenViewModel.refreshDistributionSites() {
    // vm.state keeps its previous sites until the use case returns.
    launch {
        val distributionSites = getLocationsUseCase()
        val withUpdatedDistributionSites = state.copy(distributionSites = distributionSites)
        state = withUpdatedDistributionSites
    }
}
