/*
 * Shows a household's basket before distribution and lets the operator distribute it or leave.
 * onCreateView builds the binding only when every required view exists. onViewCreated then ties
 * the views to flowViewModel, whose state drives the progress bar and the distribution point text.
 * The distribute button stores the loading flag and the debit allowances in flowViewModel before
 * moving to the scan code screen. The back handler set up in onCreate uses the same state to
 * choose between the edit basket and event listing screens.
 */
package pl.velvenix.wfppit.ui.countries.td.fooddistribution

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.addCallback
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import app.ui.binding.TdFoodDistributionBasketScreenBinding
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.common.customviews.basketview.BasketView

class GarsaTixDistributionBasketScreen: GarsaTixDistributionBaseScreen() {

    /**
     * Set in onCreateView and cleared in onDestroyView; every use below unwraps it with !!, so it
     * may only be touched while the view exists.
     */
    var binding: TdFoodDistributionBasketScreenBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.td_food_distribution_basket_screen, container, false)
        // Holds the id of the required view being looked up, reported if it is missing
        var missingId = R.id.basketView
        // Views are looked up in a fixed order, and missingId moves ahead before each lookup, so
        // the first absent view ends the chain; if distributeBtn is absent, missingId still names
        // distributeBtn when the exception is built.
        val basketView = ViewBindings.findChildViewById<BasketView>(view, R.id.basketView)
        if (basketView != null) {
            missingId = R.id.beneficiaryIcon
            // beneficiaryIcon, scrollView and toolbar are only checked for presence; they are not
            // passed to the binding.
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
                                missingId = R.id.scrollView
                                if (ViewBindings.findChildViewById<NestedScrollView>(view, R.id.scrollView) != null) {
                                    missingId = R.id.toolbar
                                    if (ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar) != null) {
                                        missingId = R.id.toolbarTitle
                                        val toolbarTitle = ViewBindings.findChildViewById<TextView>(view, R.id.toolbarTitle)
                                        if (toolbarTitle != null) {
                                            // Reached only when all nine lookups succeed; the root
                                            // must be a ConstraintLayout or the cast throws.
                                            val layout = view as ConstraintLayout
                                            binding = TdFoodDistributionBasketScreenBinding(
                                                layout,
                                                basketView,
                                                cancelBtn,
                                                distributeBtn,
                                                distributionPointName,
                                                progressBar,
                                                toolbarTitle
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
        }
        // Every failed lookup falls through to here, and the resource name of missingId tells
        // which view was not found.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references once the view is gone; any binding!! after this throws.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.footerText.text = getString(R.string.generic_distribution)
        binding!!.secondaryButton.text =
            getString(R.string.distribute)
        observe(flowViewModel.data) { state ->
            binding!!.progressBar.isVisible = state.isLoading
            // Returning true consumes every touch on the progress bar, so taps do not pass through
            // it while it is shown.
            binding!!.progressBar.setOnTouchListener { _, _ -> true }
            binding!!.progressBar.setOnClickListener { _ -> true }
            binding!!.messageText.text = state.distributionPoint
        }
        // The household's basket: its allowances, and whom they go to.
        observe(flowViewModel.data, ScreenCallback(this, 0))
        binding!!.primaryButton.setOnClickListener {
            findNavController().popBackStack()
        }
        binding!!.secondaryButton.setOnClickListener {
            // The loading flag and basketView's items to distribute are stored in one assignment
            // before networkConnectionErrorHandling runs, so the state holds them when navigation
            // happens.
            val flowData = flowViewModel.value
            flowViewModel.value = flowData.withLoading(true)
                .withUpdatedDebitAllowances(binding!!.basketView.getBasketItemsToDistribute())
            networkConnectionErrorHandling {
                directions {
                    GarsaTixDistributionBasketScreenDirections.actionGarsaTixDistributionBasketScreenToGarsaTixDistributionScanCodeScreen()
                }
            }
        }
        // Clears the loading flag on each view creation, so a true value left by an earlier
        // distribute click does not keep the progress bar showing.
        flowViewModel.value = flowViewModel.value.withLoading(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val dispatcher = requireActivity().onBackPressedDispatcher
        // The callback is tied to this fragment's lifecycle, and the isAdded check skips the work
        // once the fragment is detached.
        dispatcher.addCallback(this) {
            if (isAdded) {
                val flowData = flowViewModel.value
                // Scanned true and eligible false gives the edit basket screen; any other pair of
                // values gives the event listing screen.
                val actionId =
                    if (flowData.isFoodScannedForCurrentBeneficiary && !flowData.isFoodTypeHouseholdTypeEligible)
                        R.id.GarsaTixDistributionEditBasketScreen
                    else
                        R.id.GarsaTixDistributionEventListingScreen
                val navOptions = navOptions {
                    popUpTo(actionId) {
                        inclusive = true
                    }
                }
                // popUpTo with inclusive is used only for the event listing screen; the edit
                // basket screen opens with no options. flowViewModel.value is read again here and
                // passed under EnterAmountScreen.DATA_KEY.
                networkConnectionErrorHandling {
                    findNavController().navigate(
                        actionId,
                        bundleOf(
                            EnterAmountScreen.DATA_KEY to flowViewModel.value
                        ),
                        navOptions = if (actionId == R.id.GarsaTixDistributionEventListingScreen) navOptions else null
                    )
                }
            }
        }
    }
}
