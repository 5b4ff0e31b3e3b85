/*
 * Shows the basket step of the food distribution flow. It inflates a binding, labels the toolbar
 * and the distribute button from string resources, and wires the buttons to the flow view model
 * provided by the base screen. The distribute button calls distribute() on that view model, and
 * the edit button sends a back press through the activity dispatcher. A back callback registered
 * in onCreate calls exit() from the base screen.
 */
package pl.velvenix.wfppit.ui.countries.et.fooddistribution.distribution

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import backpress.addBackCallback
import app.ui.binding.BasketScreenBinding
import pl.velvenix.wfppit.productiontest.R

class ETFoodDistributionBasketScreen : ETFoodDistributionBaseScreen() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so the !! reads below are valid only while
     * the view exists.
     */
    private var binding: BasketScreenBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = BasketScreenBinding.inflate(inflater, container)
        return binding!!.rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the destroyed view hierarchy while the fragment instance
        // itself may live on.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.toolbarTitle.text = getString(R.string.generic_distribution)
        binding!!.distributeBtn.text = getString(R.string.distribute)

        observe(getFlowViewModel().state) { state ->

        }
        binding!!.cancelBtn.setOnClickListener {
        }
        binding!!.distributeBtn.setOnClickListener {
            getFlowViewModel().distribute()
        }
        binding!!.distributionPointName.setOnClickListener {
        }
        binding!!.editBtn.setOnClickListener {
            // Goes through the dispatcher instead of popping directly, so whichever back callback
            // is registered gets to handle it.
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A back press on this screen leaves the flow through exit() and does not step back a
        // screen.
        requireActivity().onBackPressedDispatcher.addBackCallback(this) {
            exit()
        }
    }
}
