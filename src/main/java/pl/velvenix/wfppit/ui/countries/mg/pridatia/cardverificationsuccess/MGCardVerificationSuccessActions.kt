package pl.velvenix.wfppit.ui.countries.mg.pridatia.cardverificationsuccess

/**
 * The card success's Cancel (action 0, the one the lowered content names): it asks before leaving.
 */
class MGScreenAction(val screen: MGCardVerificationSuccessScreen, val action: Int) : () -> Unit {
    override fun invoke() {
        screen.viewModel.value = screen.viewModel.value.copy(isExitFlowDialogVisible = true)
    }
}

/**
 * Distribute: the card goes to the collector.
 */
class MGDistributeAction(val screen: MGCardVerificationSuccessScreen) : () -> Unit {
    override fun invoke() = screen.viewModel.distribute()
}
