package cardverification

import pl.velvenix.wfppit.mvvm.currentState
import pl.velvenix.wfppit.mvvm.setState
import pl.velvenix.wfppit.ui.countries.td.simcardsdistribution.cardverification.TDSimcardsCardVerificationScreen

/** 1: Chad's SIM card check's leave question dismissed (madagascar's content): the check stays. */
class CardVerificationRetryAction(val screen: TDSimcardsCardVerificationScreen, val kind: Int) : () -> Unit {
    override fun invoke() = screen.viewModel.setState(screen.viewModel.currentState().copy(isExitFlowDialogVisible = false))
}
