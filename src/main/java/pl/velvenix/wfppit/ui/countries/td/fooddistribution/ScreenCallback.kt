/*
 * A callable whose index picks one of three actions: 0 renders GarsaTixTeldaTixData onto the
 * basket screen, 1 navigates back from the confirmation screen, and any other index navigates back
 * from the distribution screen. The screen passed in must be the type its index casts to.
 */
package pl.velvenix.wfppit.ui.countries.td.fooddistribution

import android.view.View
import basket.BasketItem
import basket.BasketViewConfig
import garsatix.distribution.GarsaTixTeldaTixData

class ScreenCallback(
    private val screen: GarsaTixDistributionBaseScreen,
    private val index: Int
) : (Any?) -> Unit {

    override operator fun invoke(o: Any?) {
        when (index) {
            0 -> {
                val data = o as GarsaTixTeldaTixData
                data.apply {
                    with(screen as GarsaTixDistributionBasketScreen) {
                        val transaction = data.transaction
                        val isLoading = data.isLoading
                        with(binding!!) {
                            // While loading, the progress bar shows and the secondary button is
                            // disabled, which blocks confirming until the state settles.
                            progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
                            secondaryButton.isEnabled = !isLoading
                            messageText.text = beneficiaryNameToShow

                            basketView.apply {
                                // With no transaction yet, the household size shows 0 and the
                                // basket below is empty.
                                setHouseholdSize(transaction?.householdSize ?: 0)
                                // The config is rebuilt through BasketScreenCallback's non-zero
                                // branch and applied before the items are set.
                                basketViewConfig = BasketScreenCallback(
                                    screen as GarsaTixDistributionBasketScreen, 1
                                ).invoke(basketViewConfig) as BasketViewConfig
                                applyConfig()
                                setBasketItems(transaction?.allowances?.map { a -> BasketItem(a, true) }.orEmpty())
                                setBasketViewListener(BasketListener(screen as GarsaTixDistributionBasketScreen))
                            }
                        }
                    }
                }
            }
            1 -> (screen as GarsaTixDistributionConfirmationScreen).flowViewModel.navigateBack()
            else -> (screen as GarsaTixDistributionScreen).flowViewModel.navigateBack()
        }
    }
}
