package pl.velvenix.wfppit.ui.countries.cf.pridatia.cardverificationsuccess

import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.Loadable
import pl.velvenix.wfppit.mvvm.ObservableViewModel

/**
 * The Central African Republic's card success, declared nowhere and opened by nothing (README): written
 * bare from its one caller, ScreenAction's case 24, with only the state that case sets.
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
