package pl.velvenix.wfppit.ui.countries.cg.pridatia.verificationmethod

import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.BaseViewModel

/**
 * The Republic of Congo's verification method, written from its one caller in the build,
 * ScreenMembersInjector4's case 7: only the android injector its base holds. No graph or direction leads
 * to it, and its view model is declared nowhere (README): ScreenActionDispatcher's case 22 navigates
 * through its base type.
 */
class CGVerificationMethodScreen : BaseFragment() {
    lateinit var viewModel: BaseViewModel
}
