/*
 * Handles clicks for two screens of the flow, with the screen chosen by index. Index 0 is the
 * edit-basket confirm: it compares the items selected in the basket view with the transaction's
 * allowances, then either asks for confirmation or confirms the distribution at once. Any other
 * index opens the scanner screen from the distribution screen. The screen passed in must be the
 * type its index casts to, or a ClassCastException is thrown.
 */
package pl.velvenix.wfppit.ui.countries.td.fooddistribution

import androidx.navigation.ActionOnlyNavDirections
import android.view.View
import pl.velvenix.wfppit.domain.model.DisbursementAllowance
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.common.customviews.basketview.BasketView
import pl.velvenix.wfppit.utils.DialogHelper

class ClickListener(
        private val screen: GarsaTixDistributionBaseScreen,
        private val index: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (index) {
            0 -> {
                val editScreen = screen as GarsaTixDistributionEditBasketScreen
                val basketView = editScreen.binding!!.basketView
                val selectedBasketItems = basketView.selectedBasketItems
                with(editScreen.flowViewModel) {
                    // Each selected item becomes an allowance with its amount as a Double, so the
                    // list can be compared element by element with the stored allowances.
                    val allowances = selectedBasketItems.map { DisbursementAllowance(it.amount.toDouble(), it.name, it.unit) }
                    val transaction = value.transaction!!
                    // A changed basket has to be confirmed by the user first
                    if (allowances != transaction.allowances) {
                        DialogHelper.showHorizontalConfirmationDialog(
                                editScreen.requireContext(),
                                R.string.distribution_confirmation_dialog_title,
                                R.string.distribution_confirmation_dialog_subtitle,
                                ConfirmationDialogCallback(editScreen)
                        )
                    } else  {
                        val currentItems = editScreen.binding!!.basketView.selectedBasketItems
                        // If the basket is unchanged, the items are read again from the view and
                        // confirmed without a dialog.
                        editScreen.flowViewModel.confirmDistribution(currentItems)
                    }
                }

            }
            else -> {
                (screen as GarsaTixDistributionScreen).flowViewModel.navigator
                    .navigate(ActionOnlyNavDirections(R.id.showGarsaTixDistributionScannerScreen))
            }
        }
    }
}
