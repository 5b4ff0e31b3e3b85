/*
 * Relays basket view events to the basket screen: an edit click sets the shared flow state to
 * loading and then navigates to the edit-basket screen, and changes in confirm availability switch
 * the secondary button on or off.
 */
package pl.velvenix.wfppit.ui.countries.td.fooddistribution

import androidx.navigation.ActionOnlyNavDirections
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.common.customviews.basketview.BasketView

class BasketListener(
    private val screen: GarsaTixDistributionBasketScreen
) : BasketView.BasketViewListener {
    override fun onEditBasketClick() {
        with(screen.flowViewModel) {
            value = value.withLoading(true)
            navigator.navigate(ActionOnlyNavDirections(R.id.showGarsaTixDistributionEditBasketScreen))
        }
    }

    override fun onConfirmEnabledChanged(enabled: Boolean) {
        screen.binding!!.secondaryButton.isEnabled = enabled
    }
}
