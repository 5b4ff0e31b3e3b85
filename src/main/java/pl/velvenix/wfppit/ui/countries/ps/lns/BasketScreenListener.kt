package pl.velvenix.wfppit.ui.countries.ps.lns

import android.view.View
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.common.customviews.basketview.BasketView

/**
 * Distribute follows the basket: enabled while an item is chosen; the basket's edit opens its own screen.
 */
class BasketScreenListener(private val screen: ZenleNixBasketScreen) : BasketView.BasketViewListener {

    override fun onConfirmEnabledChanged(enabled: Boolean) {
        screen.view?.findViewById<View>(R.id.distributeBtn)?.isEnabled = enabled
    }

    override fun onEditBasketClick() {
        screen.viewModel().onEditBasketClick()
    }
}
