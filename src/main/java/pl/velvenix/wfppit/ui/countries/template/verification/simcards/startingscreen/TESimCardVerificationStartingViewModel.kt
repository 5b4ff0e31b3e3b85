package pl.velvenix.wfppit.ui.countries.template.verification.simcards.startingscreen

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import pl.velvenix.wfppit.domain.interactors.distributionsite.DistributionSiteNameProvider
import pl.velvenix.wfppit.mvvm.ObservableViewModel

class TESimCardVerificationStartingViewModel(
    private val getCurrentDistributionSiteName: DistributionSiteNameProvider
) : ObservableViewModel<TESimCardVerificationStartingViewState>(TESimCardVerificationStartingViewState()) {

    init {
        viewModelScope.launch {
            val distributionSiteName = getCurrentDistributionSiteName()
            value = TESimCardVerificationStartingViewState(
                currentVerificationSiteName = distributionSiteName,
                isLoading = value.isLoading
            )
        }
    }
}
