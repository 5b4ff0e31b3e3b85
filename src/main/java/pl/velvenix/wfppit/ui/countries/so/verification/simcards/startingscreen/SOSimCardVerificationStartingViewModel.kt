package pl.velvenix.wfppit.ui.countries.so.verification.simcards.startingscreen

import coroutines.CoroutineLauncher
import javax.inject.Inject
import pl.velvenix.wfppit.domain.interactors.distributionsite.DistributionSiteNameProvider
import pl.velvenix.wfppit.mvvm.ObservableViewModel

class SOSimCardVerificationStartingViewModel @Inject constructor(
    val getCurrentDistributionSiteName: DistributionSiteNameProvider,
) : ObservableViewModel<SOSimCardVerificationStartingViewState>(SOSimCardVerificationStartingViewState()) {
    init {
        // The site name loads after construction, so the first rendered state has a null site
        // name.
        CoroutineLauncher.launch(this) {
            val siteName = getCurrentDistributionSiteName.getSiteName()
            // isLoading is read from currentState so this update keeps any loading flag set in the
            // meantime.
            updateState(
                SOSimCardVerificationStartingViewState(
                    isLoading = currentState.isLoading,
                    currentVerificationSiteName = siteName,
                )
            )
        }
    }
}
