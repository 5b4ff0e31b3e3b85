package navigation

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.FlowType

/**
 * Where each flow starts in the main navigation graph; the direction's action id is also the id of
 * the start destination. Before a flow is chosen that is the home screen. The flows themselves
 * come with the country flow providers (app.distribution.countries); until then choosing one fails
 * as it does for a flow a country lacks.
 */
class FlowNavDirectionProvider {
    fun getDirection(flowType: FlowType): NavDirections = when (flowType) {
        FlowType.NOT_SELECTED -> ActionOnlyNavDirections(R.id.homeScreen)
        else -> error("This feature is not available in this country")
    }
}
