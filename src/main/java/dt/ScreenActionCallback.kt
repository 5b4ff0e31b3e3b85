package dt

import pl.velvenix.wfppit.ui.countries.template.pridatia.cardverification.TECardVerificationScreen

/**
 * A click hub of the lowered contents; [index] picks the screen [screen] is and what runs. Case 7 (the one
 * a caller names, the Template scope card check's leave question confirmed): the flow is left.
 */
class ScreenActionCallback(val index: Int, val screen: Any) : () -> Unit {
    override fun invoke() {
        when (index) {
            7 -> (screen as TECardVerificationScreen).viewModel.onLeaveConfirmed()
        }
    }
}
