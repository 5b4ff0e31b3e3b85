/*
 * Lets the operator change a household's basket and write the result back to flowViewModel.
 * onCreateView builds the binding only when every required view is present. onViewCreated sets up
 * basketView from a snapshot of the flow state's transaction and records each basket change as an
 * updated allowance. On distribute it stores the debit allowances and pops back. Cancel pops back
 * without storing debit allowances, but allowance changes made through the listener are already
 * saved by then.
 */
package pl.velvenix.wfppit.ui.countries.td.fooddistribution

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.findNavController
import basket.BasketItem
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import app.ui.binding.TdFoodDistributionEditBasketScreenBinding
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.common.customviews.basketview.BasketView

class GarsaTixDistributionEditBasketScreen : GarsaTixDistributionBaseScreen() {
    var binding: TdFoodDistributionEditBasketScreenBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.td_food_distribution_edit_basket_screen, container, false)
        // Holds the id of the required view being looked up, reported if it is missing
        var missingId = R.id.basketView
        // Views are checked in order, and missingId moves ahead before each lookup;
        // beneficiaryIcon, toolbar and toolbarTitle are only checked for presence, not passed to
        // the binding.
        val basketView = ViewBindings.findChildViewById<BasketView>(view, R.id.basketView)
        if (basketView != null) {
            missingId = R.id.beneficiaryIcon
            if (ViewBindings.findChildViewById<ImageView>(view, R.id.beneficiaryIcon) != null) {
                missingId = R.id.cancelBtn
                val cancelBtn = ViewBindings.findChildViewById<MaterialButton>(view, R.id.cancelBtn)
                if (cancelBtn != null) {
                    missingId = R.id.distributeBtn
                    val distributeBtn = ViewBindings.findChildViewById<MaterialButton>(view, R.id.distributeBtn)
                    if (distributeBtn != null) {
                        missingId = R.id.distributionPointName
                        val distributionPointName = ViewBindings.findChildViewById<TextView>(view, R.id.distributionPointName)
                        if (distributionPointName != null) {
                            missingId = R.id.progressBar
                            val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progressBar)
                            if (progressBar != null) {
                                missingId = R.id.toolbar
                                if (ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar) != null) {
                                    missingId = R.id.toolbarTitle
                                    if (ViewBindings.findChildViewById<TextView>(view, R.id.toolbarTitle) != null) {
                                        val layout = view as ConstraintLayout
                                        binding = TdFoodDistributionEditBasketScreenBinding(
                                            layout,
                                            basketView,
                                            cancelBtn,
                                            distributeBtn,
                                            distributionPointName,
                                            progressBar
                                        )
                                        return layout
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup fails; the message names the first missing view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view references; binding!! after this throws.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Locks the basket while the loading flag is set and unlocks it when the flag clears.
        observe(flowViewModel.data) { state ->
            binding!!.basketView.isEnabled = !state.isLoading
        }
        // Inside apply, transaction comes from the state captured here, while the listeners below
        // read flowViewModel.value again each time they run.
        flowViewModel.value.apply {
            // A null transaction gives a household size of 0.
            binding!!.basketView.setHouseholdSize(transaction?.householdSize ?: 0)
            binding!!.basketView.apply {
                // copy keeps the other settings and overrides only these three; refreshView then
                // makes basketView use the new config.
                basketViewConfig = basketViewConfig.copy(
                    isEligible = true,
                    productsLimit = 7,
                    saltQuantity = 0
                )
                refreshView()
            }
            // Each allowance becomes a BasketItem with true as its second argument; a null
            // transaction or allowance list gives an empty basket.
            binding!!.basketView.setBasketItems(
                transaction?.allowances?.map { BasketItem(it, true) }.orEmpty()
            )
            // Each basket change is written into the flow state at once, building on the latest
            // value rather than the snapshot.
            binding!!.basketView.setBasketViewListener {
                flowViewModel.value = flowViewModel.value.withUpdatedAllowance(it)
            }
            binding!!.cancelBtn.setOnClickListener {
                findNavController().popBackStack()
            }
            // The debit allowances are stored before popping back, so they are already in the flow
            // state when the previous screen resumes.
            binding!!.distributeBtn.setOnClickListener {
                flowViewModel.value = flowViewModel.value
                    .withUpdatedDebitAllowances(binding!!.basketView.getBasketItemsToDistribute())
                findNavController().popBackStack()
            }
            // Clears any leftover loading flag, so basketView starts enabled.
            flowViewModel.value = flowViewModel.value.withLoading(false)
        }
    }
}
