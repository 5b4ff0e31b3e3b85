package pl.velvenix.wfppit.ui.countries.pe.pridatia.cardverificationsuccess

import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.BaseViewModel

/**
 * Peru's card success, written from its callers in the build, ScreenInjector5's case 4 and the R8 hub
 * HouseholdBeneficiarySelectionActions' case 9: the android injector its base holds and the view model
 * whose navigator the hub goes back through. No graph or direction leads to it, and its view model is
 * declared nowhere (README).
 */
class PECardVerificationSuccessScreen : BaseFragment() {
    lateinit var viewModel: BaseViewModel
}
