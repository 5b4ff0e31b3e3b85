/*
 * Holds the starting screen state and, once at construction, fills in the current distribution
 * site name.
 */
package pl.velvenix.wfppit.ui.countries.template.verification.bankcards.startingscreen

import pl.velvenix.wfppit.domain.interactors.distributionsite.DistributionSiteNameProvider
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class TEBankCardVerificationStartingScreenViewModel(
    private val getCurrentDistributionSiteName: DistributionSiteNameProvider
) : ObservableViewModel<TEBankCardVerificationStartingScreenViewState>(
    TEBankCardVerificationStartingScreenViewState()
) {

    init {
        // Runs in viewModelScope, so it is cancelled when the view model is cleared; until it
        // finishes, the site name stays null.
        viewModelScope.launch {
            val currentSiteName = getCurrentDistributionSiteName()

            // isLoading is read only now, so a loading flag that changed while the name was being
            // fetched is kept.
            setValue(
                TEBankCardVerificationStartingScreenViewState(
                    value.isLoading,
                    currentSiteName
                )
            )
        }
    }
}
