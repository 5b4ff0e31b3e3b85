/*
 * Inflates the basket layout, wires its binding by hand, and fills the basket view from the view
 * model's current transaction and collector. The primary button ends the whole flow. The secondary
 * button and system Back go through the shared ScreenClickListener and ScreenStatusHandler hubs.
 * Items and collector name are read once in onViewCreated, and only the progress bar keeps
 * following state.
 */
package pl.velvenix.wfppit.ui.countries.ps.fooddistribution

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.ui.binding.TdFoodDistributionBasketScreenBinding
import app.ui.binding.requireView
import basket.BasketItem
import basket.BasketViewConfig
import pl.velvenix.wfppit.productiontest.R

/**
 * The household's basket (over Chad's basket layout): the items of the card's transaction, all
 * chosen at first; Distribute asks for confirmation and hands out those still chosen.
 */
class PSFoodDistributionBasketScreen : PSFoodDistributionBaseScreen() {

    /**
     * Non-null only between onCreateView and onDestroyView; every !! below relies on that.
     */
    var binding: TdFoodDistributionBasketScreenBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.td_food_distribution_basket_screen, container, false)
        // The cast throws if the layout's root is not a ConstraintLayout.
        binding = TdFoodDistributionBasketScreenBinding(view as ConstraintLayout,
            view.requireView(R.id.basketView), view.requireView(R.id.cancelBtn), view.requireView(R.id.distributeBtn),
            view.requireView(R.id.distributionPointName), view.requireView(R.id.progressBar), view.requireView(R.id.toolbarTitle))
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With the fragment as lifecycle owner, Back is intercepted only while this screen is at
        // least started, and it goes to the status hub's case 0 instead of popping.
        requireActivity().onBackPressedDispatcher.addCallback(this) { ScreenStatusHandler(this@PSFoodDistributionBasketScreen, 0)(null) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.footerText.text = getString(R.string.generic_distribution)
        binding!!.secondaryButton.text = getString(R.string.distribute)
        binding!!.primaryButton.setOnClickListener { disbursementTeldaTixVM.finishDistribution() }
        binding!!.secondaryButton.setOnClickListener(ScreenClickListener(this, 0))
        val transaction = disbursementTeldaTixVM.currentState().transaction
        binding!!.messageText.text = disbursementTeldaTixVM.currentState().collector?.name.orEmpty()
        binding!!.basketView.apply {
            // A missing transaction gives household size 0 and, two lines down, an empty item list
            // rather than a crash.
            setHouseholdSize(transaction?.householdSize ?: 0)
            basketViewConfig = BasketViewConfig(isEligible = true)
            setBasketItems(transaction?.allowances?.map { BasketItem(it, true) }.orEmpty())
            setBasketViewListener(BasketSelectionListener(this@PSFoodDistributionBasketScreen))
        }
        observe(disbursementTeldaTixVM.state) { state -> binding!!.progressBar.isVisible = state.isLoading }
    }
}
