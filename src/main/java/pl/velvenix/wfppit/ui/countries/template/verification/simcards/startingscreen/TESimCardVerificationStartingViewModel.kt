/*
 * Holds the starting screen's state. On creation it loads the current distribution site's name
 * into that state once, keeping the loading flag unchanged.
 */
package pl.velvenix.wfppit.ui.countries.template.verification.simcards.startingscreen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import pl.velvenix.wfppit.domain.interactors.distributionsite.DistributionSiteNameProvider
import pl.velvenix.wfppit.mvvm.ObservableViewModel

class TESimCardVerificationStartingViewModel(
    private val getCurrentDistributionSiteName: DistributionSiteNameProvider
) : ObservableViewModel<TESimCardVerificationStartingViewState>(TESimCardVerificationStartingViewState()) {

    /** The state as the screen's composition observes it. */
    @Composable
    fun observeState(): TESimCardVerificationStartingViewState = data.observeAsState(value).value ?: value

    init {
        // Runs in viewModelScope, so the lookup is cancelled if the view model is cleared before
        // it finishes.
        viewModelScope.launch {
            val distributionSiteName = getCurrentDistributionSiteName()
            // Builds a fresh state instead of copying, so any field other than these two returns
            // to its default. Only isLoading is carried over from the current value.
            value = TESimCardVerificationStartingViewState(
                currentVerificationSiteName = distributionSiteName,
                isLoading = value.isLoading
            )
        }
    }
}
