/*
 * Holds the starting screen's state and, once per view model instance, loads the current
 * distribution site name in viewModelScope, so the load stops if the view model is cleared.
 */
package pl.velvenix.wfppit.ui.countries.template.verification.scopecards.startingscreen

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import pl.velvenix.wfppit.domain.interactors.distributionsite.DistributionSiteNameProvider
import pl.velvenix.wfppit.mvvm.ObservableViewModel

class TEScopecardVerificationStartingScreenViewModel(
    val getCurrentDistributionSiteName: DistributionSiteNameProvider,
) : ObservableViewModel<TEScopecardVerificationStartingScreenState>(
    TEScopecardVerificationStartingScreenState(),
) {

    init {
        viewModelScope.launch {
            // A null name becomes an empty string.
            val siteName = getCurrentDistributionSiteName().orEmpty()
            value = TEScopecardVerificationStartingScreenState(siteName, value.isLoading)
        }
    }
}
