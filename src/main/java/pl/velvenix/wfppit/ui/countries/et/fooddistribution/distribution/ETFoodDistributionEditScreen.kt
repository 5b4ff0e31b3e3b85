/*
 * Shows the basket edit step of the food distribution flow. It binds its views by hand and fails
 * fast when any of nine required views is missing. It then fills the distribution point name and
 * the basket from a snapshot of the flow view model's state: the household size and one BasketItem
 * per transaction allowance, each created with true. The distribute button hands control to the
 * view model through onDistributeClicked(), and cancel leaves the flow through exit(). The binding
 * exists only between onCreateView and onDestroyView.
 */
package pl.velvenix.wfppit.ui.countries.et.fooddistribution.distribution

import androidx.viewbinding.ViewBindings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import basket.BasketItem
import app.ui.binding.TdFoodDistributionEditBasketScreenBinding
import com.google.android.material.button.MaterialButton
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.common.customviews.basketview.BasketView

class ETFoodDistributionEditScreen : ETFoodDistributionBaseScreen() {
    /**
     * Non-null only between a successful onCreateView and onDestroyView; onViewCreated reads it
     * with !!.
     */
    private var binding: TdFoodDistributionEditBasketScreenBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.et_food_distribution_edit_screen, container, false)
        // Binds the required views by hand and reports the first one that is missing
        var missingId = R.id.basketView
        val basketView = ViewBindings.findChildViewById(view, R.id.basketView) as BasketView?
        if (basketView != null) {
            missingId = R.id.beneficiaryIcon
            if ((ViewBindings.findChildViewById(view, R.id.beneficiaryIcon) as ImageView?) != null) {
                missingId = R.id.cancelBtn
                val cancelBtn = ViewBindings.findChildViewById(view, R.id.cancelBtn) as MaterialButton?
                if (cancelBtn != null) {
                    missingId = R.id.distributeBtn
                    val distributeBtn = ViewBindings.findChildViewById(view, R.id.distributeBtn) as MaterialButton?
                    if (distributeBtn != null) {
                        missingId = R.id.distributionPointLayout
                        if ((ViewBindings.findChildViewById(view, R.id.distributionPointLayout) as ConstraintLayout?) != null) {
                            missingId = R.id.distributionPointName
                            val distributionPointName =
                                ViewBindings.findChildViewById(view, R.id.distributionPointName) as TextView?
                            if (distributionPointName != null) {
                                missingId = R.id.progressBar
                                val progressBar = ViewBindings.findChildViewById(view, R.id.progressBar) as ProgressBar?
                                if (progressBar != null) {
                                    missingId = R.id.toolbar
                                    if ((ViewBindings.findChildViewById(view, R.id.toolbar) as Toolbar?) != null) {
                                        missingId = R.id.toolbarTitle
                                        if ((ViewBindings.findChildViewById(view, R.id.toolbarTitle) as TextView?) != null) {
                                            // Only the views passed to the binding are kept. The other
                                            // lookups exist only to fail early when a view is
                                            // absent.
                                            val root = view as ConstraintLayout
                                            // Holds the root plus the five views this screen uses:
                                            // the basket, both buttons, the point name and the
                                            // progress bar.
                                            binding = TdFoodDistributionEditBasketScreenBinding(
                                                root, basketView, cancelBtn, distributeBtn,
                                                distributionPointName, progressBar
                                            )
                                            return root
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup; the id is turned into its resource name so the
        // exception names the missing view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super.onDestroyView, so no reference to the old views remains; any later
        // !! read throws.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reads a one-time snapshot instead of observing, so the name and basket show the state as
        // it was when the view was created.
        val state = getFlowViewModel().currentState()

        val beneficiary = state.beneficiary
        // The beneficiary's display name wins, and state.fallbackName is shown only when no
        // beneficiary is set.
        binding!!.distributionPointName.text = if (beneficiary != null) beneficiary.displayName
            else state.fallbackName
        val transaction = getFlowViewModel().currentState().transaction
        // Household size falls back to 0 when the snapshot has no transaction.
        binding!!.basketView.setHouseholdSize(transaction?.householdSize ?: 0)
        // Every allowance is wrapped as a BasketItem with true as its second argument. The
        // transaction must be non-null here, or !! throws NullPointerException.
        binding!!.basketView.setBasketItems(transaction!!.allowances.map {
            BasketItem(
                it, true
            )
        })
        observe(getFlowViewModel().state) { state ->


        }
        // Passes the distribute action to the view model; the screen itself does no distribution
        // work.
        binding!!.distributeBtn.setOnClickListener {
            getFlowViewModel().onDistributeClicked()

        }
        // A toggled item stays in the basket's own list, which is handed out as a whole.
        binding!!.basketView.setBasketViewListener { _: BasketItem -> }

        // Cancel leaves the whole flow through exit() from the base screen.
        binding!!.cancelBtn.setOnClickListener {
            exit()
        }
    }
}
