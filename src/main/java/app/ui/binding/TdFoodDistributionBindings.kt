package app.ui.binding

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.common.customviews.ConfirmationScreenItem
import pl.velvenix.wfppit.ui.common.customviews.KeyValueInfoView
import pl.velvenix.wfppit.ui.common.customviews.basketview.BasketView

/**
 * Chad food distribution's start (td_food_distribution_screen; one of the layouts the merged ed_2
 * binds): the site, the mesh radio's state, the card to scan and the title.
 */
class TdFoodDistributionScreenBinding(
    val root: ConstraintLayout,
    val distributionSiteNameView: KeyValueInfoView,
    val meshInfo: TdFoodMeshInfoBinding,
    val scanCardLayout: ConstraintLayout,
    val toolbarTitle: TextView,
)

/**
 * The mesh radio's state (td_food_mesh_info, included as meshInfo): connect, the manager connected
 * to, the state's text and its icon.
 */
class TdFoodMeshInfoBinding(
    val meshConnectBtn: MaterialButton,
    val meshManagerText: TextView,
    val meshStatusText: TextView,
    val meshConnectedIcon: ImageView,
) {
    companion object {
        fun bind(view: View) = TdFoodMeshInfoBinding(view.requireView(R.id.meshConnectBtn), view.requireView(R.id.meshManagerText),
            view.requireView(R.id.meshStatusText), view.requireView(R.id.meshConnectedIcon))
    }
}

/**
 * The food handed out (td_food_distribution_confirmation_screen; one of the layouts the merged n1_2
 * binds).
 */
class TdFoodDistributionConfirmationScreenBinding(
    val root: ConstraintLayout,
    val distributionInfo: ConfirmationScreenItem,
    val distributionItemsInfo: ConfirmationScreenItem,
    val message: TextView,
    val okBtn: MaterialButton,
    val toolbarTitle: TextView,
)

/**
 * The basket edited (td_food_distribution_edit_basket_screen; one of the layouts the merged
 * PhotoMatchBinding binds).
 */
class TdFoodDistributionEditBasketScreenBinding(
    val root: ConstraintLayout,
    val basketView: BasketView,
    val cancelBtn: MaterialButton,
    val distributeBtn: MaterialButton,
    val distributionPointName: TextView,
    val progressBar: ProgressBar,
)
