package pl.velvenix.wfppit.ui.countries.jo.pindistribution.cardverificationsuccess

/**
 * The PIN success's leave dialog dismissed (action 1, the one the lowered content names): it closes.
 */
class VerificationSuccessAction(val screen: JOPinVerificationSuccessScreen, val action: Int) : () -> Unit {
    override fun invoke() {
        screen.viewModel.value = screen.viewModel.value.copy(isLeaveDialogVisible = false)
    }
}

/**
 * Distribute: the PIN goes to the case's collector.
 */
class DistributeAction(val screen: JOPinVerificationSuccessScreen) : () -> Unit {
    override fun invoke() {
        screen.viewModel.distribute()
    }
}
