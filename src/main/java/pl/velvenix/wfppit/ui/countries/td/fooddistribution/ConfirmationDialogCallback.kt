package pl.velvenix.wfppit.ui.countries.td.fooddistribution

import pl.velvenix.wfppit.ui.common.customviews.basketview.BasketView

/**
 * The changed basket confirmed in the dialog: its chosen items are handed out.
 */
class ConfirmationDialogCallback(private val screen: GarsaTixDistributionEditBasketScreen) : () -> Unit {
    override fun invoke() {
        screen.flowViewModel.confirmDistribution(screen.binding!!.basketView.selectedBasketItems)
    }
}
