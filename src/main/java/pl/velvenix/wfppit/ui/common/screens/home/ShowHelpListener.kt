package pl.velvenix.wfppit.ui.common.screens.home

import android.view.View
import pl.velvenix.wfppit.session.FlowType

/**
 * 0 starts the eligibility check, anything else the report as lost.
 */
class ShowHelpListener(private val screen: HomeScreen, private val caseIndex: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (caseIndex) {
            0 -> screen.vm.startFlow(FlowType.ELIGIBILITY_CHECK)
            else -> screen.vm.startFlow(FlowType.REPORT_AS_LOST)
        }
    }
}
