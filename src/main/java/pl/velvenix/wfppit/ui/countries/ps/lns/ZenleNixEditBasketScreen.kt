package pl.velvenix.wfppit.ui.countries.ps.lns

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import basket.BasketItem
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.common.customviews.basketview.BasketView
import app.dialogs.DistributionDialogs

/**
 * The basket's edit (written from the R8 hubs' case for it): the household's items chosen again;
 * Distribute asks for confirmation (EditBasketCallback) and hands out what is chosen, Cancel goes
 * back to the basket as it was.
 */
class ZenleNixEditBasketScreen : BaseScreen() {

    /** The items as edited here; the basket's own stay as they were until Distribute is confirmed. */
    var editedItems: List<BasketItem> = emptyList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.td_food_distribution_edit_basket_screen, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.toolbarTitle).setText(R.string.edit)
        view.findViewById<TextView>(R.id.distributionPointName).text = viewModel().currentState().distributionPointName
        editedItems = viewModel().basketItems.map { BasketItem(it.allowance, it.selected) }
        val basketView = view.findViewById<BasketView>(R.id.basketView)
        basketView.basketViewConfig = basketView.basketViewConfig.copy(isEligible = true)
        basketView.setBasketItems(editedItems)
        basketView.setBasketViewListener(object : BasketView.BasketViewListener {
            override fun onConfirmEnabledChanged(enabled: Boolean) {
                view.findViewById<View>(R.id.distributeBtn).isEnabled = enabled
            }
        })
        observe(viewModel().data) { state -> view.findViewById<View>(R.id.progressBar).visibility = if (state.isLoading) View.VISIBLE else View.GONE }

        view.findViewById<View>(R.id.cancelBtn).setOnClickListener { viewModel().onBackClick() }
        view.findViewById<View>(R.id.distributeBtn).setOnClickListener {
            DistributionDialogs.showConfirmationDialog(requireContext(), EditBasketCallback(this, 1),
                viewModel().currentState().isInfoUpdatedState)
        }
    }
}
