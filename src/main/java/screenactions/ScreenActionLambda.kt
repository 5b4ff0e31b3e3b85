package screenactions

import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.dravodor.TEGalroViaDravoDorScreen

/**
 * The R8 click group the witness forms' lowered content (CardScannerContent) hands its buttons, by
 * case number (declared nowhere; written from that caller, with the one case the build draws): 6 is
 * the Template SIM card witness form's Confirm, which keeps the witnesses and goes on to the card check.
 */
class ScreenActionLambda(private val index: Int, private val screen: Any) : () -> Unit {
    override fun invoke() {
        when (index) {
            6 -> (screen as TEGalroViaDravoDorScreen).viewModel.onConfirm()
        }
    }
}
