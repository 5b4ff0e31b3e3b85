package dispatch

import pl.velvenix.wfppit.ui.countries.td.simcardsdistribution.cardverification.TDSimcardsCardVerificationScreen

/** 21: Chad's SIM card check left (madagascar's content, its leave question confirmed), as its Exit does. */
class DispatchAction(val kind: Int, val screen: TDSimcardsCardVerificationScreen) : () -> Unit {
    override fun invoke() = screen.viewModel.navigator.goBack()
}
