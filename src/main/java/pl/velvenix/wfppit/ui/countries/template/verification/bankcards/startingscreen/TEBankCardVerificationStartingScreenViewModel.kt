package pl.velvenix.wfppit.ui.countries.template.verification.bankcards.startingscreen

import o2.E
import pl.velvenix.wfppit.domain.interactors.distributionsite.DistributionSiteNameProvider
import pl.velvenix.wfppit.mvvm.ObservableViewModel

/**
 * Fills the current distribution site name into the state once, when the view model is created.
 */
class TEBankCardVerificationStartingScreenViewModel(
    private val getCurrentDistributionSiteName: DistributionSiteNameProvider
) : ObservableViewModel<TEBankCardVerificationStartingScreenViewState>(
    TEBankCardVerificationStartingScreenViewState()
) {

    init {
        E(this) {
            val currentSiteName = getCurrentDistributionSiteName.getSiteName()

            // Copies isLoading from the current value, so only the site name changes.
            setValue(
                TEBankCardVerificationStartingScreenViewState(
                    value.isLoading,
                    currentSiteName
                )
            )
        }
    }
}
