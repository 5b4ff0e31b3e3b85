package screenactions

import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.cm.pridatia.dravodor.CMDravoDorScreen
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.dravodor.TEGalroViaDravoDorScreen

/**
 * The R8 click group the witness forms' lowered content (CardScannerContent) hands its buttons, by
 * case number (declared nowhere; written from that caller, with the cases the build draws): 6 is the
 * Template SIM card witness form's Confirm, which keeps the witnesses and goes on to the card check; 14
 * Cameroon's witness form's leave question confirmed, back to the home screen.
 */
class ScreenActionLambda(private val index: Int, private val screen: Any) : () -> Unit {
    override fun invoke() {
        when (index) {
            6 -> (screen as TEGalroViaDravoDorScreen).viewModel.onConfirm()
            14 -> (screen as CMDravoDorScreen).viewModel.navigator.popBackStack(R.id.homeScreen, false)
        }
    }
}
