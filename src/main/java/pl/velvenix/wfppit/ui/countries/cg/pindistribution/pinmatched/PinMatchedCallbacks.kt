package pl.velvenix.wfppit.ui.countries.cg.pindistribution.pinmatched

/**
 * Distribute: the PIN goes to the collector.
 */
class DistributeCallback(val screen: CGPinMatchedScreen) : () -> Unit {
    override fun invoke() {
        screen.viewModel.distribute()
    }
}

/**
 * The leave question dismissed (callback 1, the one the lowered content names): it closes.
 */
class LeaveDialogCallback(val screen: CGPinMatchedScreen, val action: Int) : () -> Unit {
    override fun invoke() {
        screen.viewModel.value = screen.viewModel.value.copy(showLeaveDialog = false)
    }
}
