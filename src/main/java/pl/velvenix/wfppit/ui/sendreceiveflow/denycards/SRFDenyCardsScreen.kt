package pl.velvenix.wfppit.ui.sendreceiveflow.denycards

import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.BaseViewModel
import pl.velvenix.wfppit.session.SessionConfig

/**
 * The send-and-receive refusal of cards, written from its one caller in the build,
 * ScreenMembersInjector5's case 17: only the field it sets, and the view model whose navigator
 * TDScopecardsClickListener2's case 10 takes back. No graph or direction leads to it, and its
 * view model is declared nowhere (README).
 */
class SRFDenyCardsScreen : BaseFragment() {
    lateinit var session: SessionConfig
    lateinit var viewModel: BaseViewModel
}
