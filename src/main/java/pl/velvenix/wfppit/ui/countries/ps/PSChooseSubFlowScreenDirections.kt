package pl.velvenix.wfppit.ui.countries.ps

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import pl.velvenix.wfppit.productiontest.R

/**
 * The choice of sub-flow's ways out (ps_general_distribution_navigation): the food or the LNS
 * distribution, or home to change flow.
 */
class PSChooseSubFlowScreenDirections private constructor() {
    companion object {
        fun showChangeFlowScreen(): NavDirections = ActionOnlyNavDirections(R.id.showChangeFlowScreen)

        fun showFoodSubFlow(): NavDirections = ActionOnlyNavDirections(R.id.showFoodSubFlow)

        fun showLnsSubFlow(): NavDirections = ActionOnlyNavDirections(R.id.showLnsSubFlow)
    }
}
