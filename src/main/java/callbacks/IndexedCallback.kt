package callbacks

import pl.velvenix.wfppit.ui.countries.jo.pindistribution.cardverificationsuccess.JOPinVerificationSuccessScreen

/**
 * The R8 callback hub the lowered Jordanian PIN success names for its photo match answer (its case 15,
 * the one a line calls): Distribute follows the answer.
 */
class IndexedCallback(val kind: Int, val screen: Any) : (Any?) -> Unit {
    override fun invoke(answer: Any?) {
        val successScreen = screen as JOPinVerificationSuccessScreen
        successScreen.viewModel.value = successScreen.viewModel.value.copy(isDistributeEnabled = answer as Boolean)
    }
}
