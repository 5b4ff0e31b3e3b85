/*
 * Relays basket view events to the basket screen: confirm enablement toggles its secondary button,
 * while clearing the basket does nothing.
 */
package pl.velvenix.wfppit.ui.countries.ps.fooddistribution

import pl.velvenix.wfppit.ui.common.customviews.basketview.BasketView

class BasketSelectionListener(private val screen: PSFoodDistributionBasketScreen) : BasketView.BasketViewListener {

    override fun onBasketCleared() {}

    override fun onConfirmEnabledChanged(enabled: Boolean) {
        screen.binding!!.secondaryButton.isEnabled = enabled
    }
}
