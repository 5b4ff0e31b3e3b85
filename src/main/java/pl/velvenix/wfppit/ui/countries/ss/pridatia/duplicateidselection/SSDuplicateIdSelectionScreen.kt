package pl.velvenix.wfppit.ui.countries.ss.pridatia.duplicateidselection

import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.BaseViewModel

/**
 * South Sudan's duplicate-ID choice, written from its callers in the build, ScreenMembersInjector5's
 * case 24 and the R8 hub CardVerificationSuccessClickAction's case 26: the android injector its base
 * holds and the view model whose navigator the hub goes back through. No graph or direction leads to it,
 * and its own view model is declared nowhere (README).
 */
class SSDuplicateIdSelectionScreen : BaseFragment() {
    lateinit var viewModel: BaseViewModel
}
