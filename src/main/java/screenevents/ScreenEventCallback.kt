package screenevents

import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.cg.pridatia.dravodor.CGDravoDorScreen

/**
 * The R8 callback hub the lowered Republic of Congo witness form names for its leave question's
 * confirmation (its case 12, the one a line in the build calls): the flow is left for home.
 */
class ScreenEventCallback(val kind: Int, val screen: Any) : () -> Unit {
    override fun invoke() {
        (screen as CGDravoDorScreen).viewModel.navigator.popBackStack(R.id.homeScreen, false)
    }
}
