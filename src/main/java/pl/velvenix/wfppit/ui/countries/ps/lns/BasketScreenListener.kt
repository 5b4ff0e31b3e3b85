package pl.velvenix.wfppit.ui.countries.ps.lns

import android.view.View
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.common.customviews.basketview.BasketView

/**
 * Distribute follows the basket: enabled while an item is chosen.
 */
class BasketScreenListener(private val screen: ZenleNixBasketScreen) : BasketView.BasketViewListener {

    override fun onConfirmEnabledChanged(enabled: Boolean) {
        screen.view?.findViewById<View>(R.id.distributeBtn)?.isEnabled = enabled
    }
}
