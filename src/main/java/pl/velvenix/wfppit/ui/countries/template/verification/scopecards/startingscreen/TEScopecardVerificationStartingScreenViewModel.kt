package pl.velvenix.wfppit.ui.countries.template.verification.scopecards.startingscreen

import coroutines.launchInScope

import pl.velvenix.wfppit.domain.interactors.distributionsite.GetCurrentDistributionSiteName
import pl.velvenix.wfppit.mvvm.StateViewModel

class TEScopecardVerificationStartingScreenViewModel(
    val getCurrentDistributionSiteName: GetCurrentDistributionSiteName,
) : StateViewModel<TEScopecardVerificationStartingScreenState>(
    TEScopecardVerificationStartingScreenState(),
) {

    /**
     * Loads the site name once, when the view model is created.
     */
    init {
        launchInScope {
            val siteName = getCurrentDistributionSiteName()
            // Replaces only the site name and carries isLoading over from the current state.
            setState(TEScopecardVerificationStartingScreenState(siteName, getState().isLoading))
        }
    }
}
