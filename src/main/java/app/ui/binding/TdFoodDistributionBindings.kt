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
 * binds), under the names its callers use: a the site, b the mesh radio's state, c the card to scan, d
 * the title.
 */
class TdFoodDistributionScreenBinding(
    val root: ConstraintLayout,
    val a: KeyValueInfoView,
    val b: TdFoodMeshInfoBinding,
    val c: ConstraintLayout,
    val d: TextView,
)

/**
 * The mesh radio's state (td_food_mesh_info, included as meshInfo), under the names its callers use: a
 * connect, b the manager connected to, c the state's text, d its icon.
 */
class TdFoodMeshInfoBinding(
    val a: MaterialButton,
    val b: TextView,
    val c: TextView,
    val d: ImageView,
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
