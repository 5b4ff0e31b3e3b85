package pl.velvenix.wfppit.ui.countries.template.verification.simcards.startingscreen

import coroutines.CoroutineLauncher
import pl.velvenix.wfppit.domain.interactors.distributionsite.DistributionSiteNameProvider
import pl.velvenix.wfppit.mvvm.ObservableViewModel

class TESimCardVerificationStartingViewModel(
    private val getCurrentDistributionSiteName: DistributionSiteNameProvider
) : ObservableViewModel<TESimCardVerificationStartingViewState>(TESimCardVerificationStartingViewState()) {

    init {
        CoroutineLauncher.launch(this) {
            val distributionSiteName = getCurrentDistributionSiteName.provide()
            // The state is built afresh, so fields other than these two return to their defaults.
            // isLoading is read at assignment time, so a change made while the name loaded is
            // kept.
            value = TESimCardVerificationStartingViewState(
                distributionSiteName = distributionSiteName,
                isLoading = value.isLoading
            )
        }
    }
}
