package pl.velvenix.wfppit.ui.countries.cf.pridatia.cardverificationsuccess

import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.Loadable
import pl.velvenix.wfppit.mvvm.ObservableViewModel

/**
 * The Central African Republic's card success, opened by nothing: bare, with only the state its one
 * caller, ScreenAction's case 24, sets.
 */
class CFCardVerificationSuccessScreen : BaseFragment() {
    lateinit var viewModel: ObservableViewModel<CardVerificationSuccessState>
}

data class CardVerificationSuccessState(
    override val isLoading: Boolean = false,
    val isExitFlowDialogVisible: Boolean = false,
) : Loadable {
    override fun withLoading(loading: Boolean) = copy(isLoading = loading)
}
