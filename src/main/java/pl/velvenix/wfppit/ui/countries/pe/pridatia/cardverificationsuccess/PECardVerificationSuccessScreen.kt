package pl.velvenix.wfppit.ui.countries.pe.pridatia.cardverificationsuccess

import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.Loadable
import pl.velvenix.wfppit.mvvm.ObservableViewModel

/**
 * Peru's card success, written from its callers in the build, ScreenInjector5's case 4,
 * DuplicateIdSelectionScreenAction's case 8 and HouseholdBeneficiarySelectionActions' case 9: the android
 * injector its base holds and the view model whose main-menu dialog flag the first case clears and whose
 * navigator the second goes back through. No graph or direction leads to it.
 */
class PECardVerificationSuccessScreen : BaseFragment() {
    lateinit var viewModel: PECardVerificationSuccessViewModel
}

/** The success screen's state: only whether the go-back-to-main-menu dialog shows. */
class PECardVerificationSuccessViewModel :
    ObservableViewModel<PECardVerificationSuccessState>(PECardVerificationSuccessState())

data class PECardVerificationSuccessState(
    override val isLoading: Boolean = false,
    val showGoBackToMainMenuDialog: Boolean = false,
) : Loadable {
    override fun withLoading(loading: Boolean): Loadable = copy(isLoading = loading)
}
