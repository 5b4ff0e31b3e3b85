/*
 * Hand-wires a binding over the inflated layout, sets fixed titles, and lists distributedItems
 * from the view model's current state as name and amount pairs, read once when the view is
 * created.
 */
package pl.velvenix.wfppit.ui.countries.ps.fooddistribution

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.TdFoodDistributionConfirmationScreenBinding
import app.ui.binding.requireView
import pl.velvenix.wfppit.productiontest.R

/**
 * The food handed out (over Chad's confirmation layout): each item with its amount. OK and Back
 * both end the flow.
 */
class PSFoodDistributionConfirmationScreen : PSFoodDistributionBaseScreen() {

    /**
     * Set only between onCreateView and onDestroyView.
     */
    var binding: TdFoodDistributionConfirmationScreenBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.td_food_distribution_confirmation_screen, container, false)
        binding = TdFoodDistributionConfirmationScreenBinding(view as ConstraintLayout, view.requireView(R.id.distributionInfo),
            view.requireView(R.id.distributionItemsInfo), view.requireView(R.id.message), view.requireView(R.id.okBtn),
            view.requireView(R.id.toolbarTitle))
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back skips the earlier screens: finishDistribution pops up to and including the flow's
        // navigation destination.
        requireActivity().onBackPressedDispatcher.addCallback(this) { disbursementTeldaTixVM.finishDistribution() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.toolbarTitle.text = getString(R.string.distribution_complete)
        binding!!.message.text = getString(R.string.food_successfully_distributed)
        binding!!.distributionItemsInfo.setTitle(getString(R.string.food_distribution))
        // OK is handled by the shared click hub, case 2.
        binding!!.okBtn.setOnClickListener(ScreenClickListener(this, 2))
        binding!!.distributionItemsInfo.infoParts = disbursementTeldaTixVM.currentState().distributedItems.map {
            // Double 3.0 becomes "3" and 1000.0 becomes "1000"; stripTrailingZeros alone would
            // give 1E+3, which toPlainString writes out in full.
            it.name to "${it.amount.toBigDecimal().stripTrailingZeros().toPlainString()} ${it.unit}"
        }
    }
}
