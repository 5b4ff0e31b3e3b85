/*
 * Holds the starting screen's state and fills in the current distribution site name once, when the
 * view model is created. The lookup runs in viewModelScope, so it is cancelled if the view model
 * is cleared first. The new state keeps the current isLoading flag and replaces only the site
 * name.
 */
package pl.velvenix.wfppit.ui.countries.so.verification.simcards.startingscreen

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import javax.inject.Inject
import pl.velvenix.wfppit.domain.interactors.distributionsite.DistributionSiteNameProvider
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.mvvm.currentState
import pl.velvenix.wfppit.mvvm.updateState

class SOSimCardVerificationStartingViewModel @Inject constructor(
    val getCurrentDistributionSiteName: DistributionSiteNameProvider,
) : ObservableViewModel<SOSimCardVerificationStartingViewState>(SOSimCardVerificationStartingViewState()) {
    init {
        viewModelScope.launch {
            val siteName = getCurrentDistributionSiteName()
            updateState(
                SOSimCardVerificationStartingViewState(
                    isLoading = currentState().isLoading,
                    currentVerificationSiteName = siteName,
                )
            )
        }
    }
}
