/*
 * Reads the basket items currently selected in the basket screen's view and passes them to the
 * shared view model's confirm.
 */
package pl.velvenix.wfppit.ui.countries.ps.fooddistribution

class ConfirmBasketAction(private val screen: PSFoodDistributionBasketScreen) : () -> Unit {

    override fun invoke() {
        val selectedBasketItems = screen.binding!!.basketView.selectedBasketItems
        val viewModel = screen.disbursementTeldaTixVM
        viewModel.confirm(selectedBasketItems)
    }
}
