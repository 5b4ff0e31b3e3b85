package pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.cardverificationsuccess

import functional.Action
import pl.velvenix.wfppit.mvvm.launchLoadingSingular

/**
 * Distribute, on the card success's content (GalroVia's CardScannerContent case 1): the card goes to the
 * collector, stored, sent, then confirmed.
 */
class DistributeAction(private val screen: TEGalroViaVerificationSuccessScreen) : Action<Unit> {
    override fun invoke() {
        screen.viewModel.launchLoadingSingular { screen.viewModel.distribute() }
    }
}

/**
 * The leave question's Cancel (action 1, the one the same case builds): the question closes and
 * the collector stays.
 */
class LeaveDialogActions(private val screen: TEGalroViaVerificationSuccessScreen, private val action: Int) : Action<Unit> {
    override fun invoke() {
        screen.viewModel.updateState(screen.viewModel.state.copy(isExitFlowDialogVisible = false))
    }
}
