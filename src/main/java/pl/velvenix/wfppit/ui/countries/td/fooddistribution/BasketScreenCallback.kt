/*
 * A callable whose behaviour is chosen by index: 0 navigates back and returns Unit, and any other
 * index copies a BasketViewConfig with a selection limit derived from the number of allowances.
 */
package pl.velvenix.wfppit.ui.countries.td.fooddistribution

import basket.BasketViewConfig

class BasketScreenCallback(
    private val screen: GarsaTixDistributionBasketScreen,
    private val index: Int
) : (Any?) -> Any {

    override operator fun invoke(o: Any?): Any {
        return when (index) {
            0 -> {
                screen.flowViewModel.navigateBack()
                Unit
            }
            else -> {
                val basketViewConfig = o as BasketViewConfig
                val size = screen.flowViewModel.value.transaction?.allowances?.size ?: 0
                // For example, 3 allowances give a limit of 2, while one allowance, none, or no
                // transaction give 1.
                basketViewConfig.copy(selectionLimit = if (size > 1) 2 else 1)
            }
        }
    }
}
