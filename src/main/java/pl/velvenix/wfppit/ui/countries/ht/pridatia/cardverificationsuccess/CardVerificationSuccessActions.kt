package pl.velvenix.wfppit.ui.countries.ht.pridatia.cardverificationsuccess

/**
 * The card success's Cancel (action 0, the one the lowered content names): it asks before leaving.
 */
class CardVerificationSuccessAction(val screen: HTCardVerificationSuccessScreen, val action: Int) : () -> Unit {
    override fun invoke() {
        screen.viewModel.value = screen.viewModel.value.copy(isExitFlowDialogVisible = true)
    }
}

/**
 * Distribute: the card goes to the collector.
 */
class DistributeAction(val screen: HTCardVerificationSuccessScreen) : () -> Unit {
    override fun invoke() = screen.viewModel.distribute()
}
