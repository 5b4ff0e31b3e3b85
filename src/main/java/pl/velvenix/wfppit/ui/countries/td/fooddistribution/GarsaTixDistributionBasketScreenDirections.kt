package pl.velvenix.wfppit.ui.countries.td.fooddistribution

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import pl.velvenix.wfppit.productiontest.R

/**
 * The basket screen's action: the basket chosen, the card is scanned to confirm the handover.
 */
class GarsaTixDistributionBasketScreenDirections {
    companion object {
        fun actionGarsaTixDistributionBasketScreenToGarsaTixDistributionScanCodeScreen(): NavDirections =
            ActionOnlyNavDirections(R.id.action_garsaTixDistributionBasketScreen_to_garsaTixDistributionScanCodeScreen)
    }
}
