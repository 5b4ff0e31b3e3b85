package databinding

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import app.ui.binding.requireView
import com.google.android.material.button.MaterialButton
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.common.customviews.ConfirmationScreenItem
import pl.velvenix.wfppit.ui.common.customviews.basketview.BasketView

/**
 * Palestine LNS distribution's basket (ps_lns_distribution_basket_screen): who collects, the basket,
 * cancel, distribute and the (hidden) update of the household's information.
 */
class PsLnsDistributionBasketScreenBinding(
    val root: View,
    val distributionPointName: TextView,
    val basketView: BasketView,
    val cancelBtn: MaterialButton,
    val distributeBtn: MaterialButton,
    val updateInfoBtn: MaterialButton,
    val progressBar: ProgressBar,
) {
    companion object {
        fun bind(view: View) = PsLnsDistributionBasketScreenBinding(view, view.requireView(R.id.distributionPointName),
            view.requireView(R.id.basketView), view.requireView(R.id.cancelBtn), view.requireView(R.id.distributeBtn),
            view.requireView(R.id.updateInfoBtn), view.requireView(R.id.progressBar))
    }
}

/**
 * Palestine LNS distribution's confirmation (ps_lns_distribution_confirmation_screen): the title,
 * the message, the distribution and the items handed out, OK.
 */
class PsLnsDistributionConfirmationScreenBinding(
    val root: View,
    val toolbarTitle: TextView,
    val message: TextView,
    val distributionInfo: ConfirmationScreenItem,
    val distributionItemsInfo: ConfirmationScreenItem,
    val okBtn: MaterialButton,
) {
    companion object {
        fun bind(view: View) = PsLnsDistributionConfirmationScreenBinding(view, view.requireView(R.id.toolbarTitle),
            view.requireView(R.id.message), view.requireView(R.id.distributionInfo), view.requireView(R.id.distributionItemsInfo),
            view.requireView(R.id.okBtn))
    }
}
