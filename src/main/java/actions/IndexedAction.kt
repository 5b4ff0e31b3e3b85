package actions

import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.jo.pindistribution.cardverificationsuccess.JOPinVerificationSuccessScreen

/**
 * The R8 action hub the lowered Jordanian PIN success names for its leave dialog's confirmation (its
 * case 27, the one a line calls): back to the choice of method.
 */
class IndexedAction(val kind: Int, val screen: Any) : () -> Unit {
    override fun invoke() {
        (screen as JOPinVerificationSuccessScreen).viewModel.navigator.popBackStack(R.id.joPinVerificationMethodScreen, false)
    }
}
