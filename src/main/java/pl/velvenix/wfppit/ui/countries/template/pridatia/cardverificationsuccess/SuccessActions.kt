package pl.velvenix.wfppit.ui.countries.template.pridatia.cardverificationsuccess

/*
 * The card success content's Cancel (asks before the flow is left) and Distribute, as its screen does them
 * (written from DuplicateIdSelectionContent's case 10).
 */

class CancelAction(private val screen: TECardVerificationSuccessScreen, private val kind: Int) : () -> Unit {
    override fun invoke() {
        screen.viewModel.value = screen.viewModel.value.copy(isExitFlowDialogVisible = true)
    }
}

class DistributeAction(private val screen: TECardVerificationSuccessScreen) : () -> Unit {
    override fun invoke() = screen.viewModel.onDistributeClicked()
}
