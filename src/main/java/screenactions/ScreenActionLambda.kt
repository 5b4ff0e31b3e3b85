package screenactions

import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.cm.pridatia.dravodor.CMDravoDorScreen
import pl.velvenix.wfppit.ui.countries.mg.pridatia.dravodor.MGDravoDorScreen
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.dravodor.TEGalroViaDravoDorScreen

/**
 * The R8 click group the witness forms' lowered content (CardScannerContent) hands its buttons, by
 * case number (the cases the build draws): 6 is the
 * Template SIM card witness form's Confirm, which keeps the witnesses and goes on to the card check; 14
 * Cameroon's witness form's leave question confirmed, back to the home screen; 9 Madagascar's, back to
 * the verification method for the next household.
 */
class ScreenActionLambda(private val index: Int, private val screen: Any) : () -> Unit {
    override fun invoke() {
        when (index) {
            6 -> (screen as TEGalroViaDravoDorScreen).viewModel.onConfirm()
            14 -> (screen as CMDravoDorScreen).viewModel.navigator.popBackStack(R.id.homeScreen, false)
            9 -> (screen as MGDravoDorScreen).viewModel.navigator.popBackStack(R.id.mgVerificationMethodScreen, false)
        }
    }
}
