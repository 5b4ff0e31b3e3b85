package pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.cardverificationsuccess

/**
 * The title bar's back icon (action 1) and the content's Cancel (0, CardScannerContent's case 6)
 * ask before leaving the flow.
 */
class ScreenActionCallback(private val screen: TEZINLICardVerificationSuccessScreen, private val actionId: Int) : () -> Unit {
    override fun invoke() {
        when (actionId) {
            0, 1 -> screen.viewModel.value = screen.viewModel.value.copy(isExitFlowDialogVisible = true)
        }
    }
}
