package pl.velvenix.wfppit.ui.countries.cg.pridatia.verificationmethod

import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.BaseViewModel

/**
 * The Republic of Congo's verification method, with only what its one caller,
 * ScreenMembersInjector4's case 7, sets: the android injector its base holds. No graph or direction leads
 * to it, and it has no view model of its own: ScreenActionDispatcher's case 22 navigates
 * through its base type.
 */
class CGVerificationMethodScreen : BaseFragment() {
    lateinit var viewModel: BaseViewModel
}
