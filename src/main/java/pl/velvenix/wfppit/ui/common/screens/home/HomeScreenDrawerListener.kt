package pl.velvenix.wfppit.ui.common.screens.home

import android.view.View
import pl.velvenix.wfppit.session.FlowType

/**
 * 0 is the drawer's logout, 1 starts the PIN distribution, 2 the verification, and anything else
 * the disbursement final check.
 */
class HomeScreenDrawerListener(private val screen: HomeScreen, private val caseIndex: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (caseIndex) {
            0 -> screen.vm.onLogoutClick()
            1 -> screen.vm.startFlow(FlowType.PINS_DISTRIBUTION)
            2 -> screen.vm.startFlow(FlowType.VERIFICATION)
            else -> screen.vm.startFlow(FlowType.DISBURSEMENT_FINAL_CHECK)
        }
    }
}
