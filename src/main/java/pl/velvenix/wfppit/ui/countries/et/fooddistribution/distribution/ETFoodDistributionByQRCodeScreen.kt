/*
 * Shows the card scanning step of the food distribution flow. It inflates a layout, checks by hand
 * that seven required child views exist, and keeps the root, the distribution point name and the
 * scan card layout in a LayoutTextBinding. If any of the seven is missing, inflation throws
 * instead of returning the view. Once the view exists, a tap anywhere on the root asks the shared
 * flow view model to scan(). The binding is valid only between onCreateView and onDestroyView, and
 * onViewCreated reads it with !!.
 */
package pl.velvenix.wfppit.ui.countries.et.fooddistribution.distribution

import androidx.viewbinding.ViewBindings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.LayoutTextBinding
import pl.velvenix.wfppit.productiontest.R

class ETFoodDistributionByQRCodeScreen : ETFoodDistributionBaseScreen() {
    /**
     * Non-null only while the view exists: assigned at the end of a successful onCreateView and
     * cleared in onDestroyView.
     */
    private var binding: LayoutTextBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.et_food_distribution_by_qr_code_screen, container, false)
        // Binds the required views by hand and reports the first one that is missing
        var missingId = R.id.beneficiaryIcon
        if ((ViewBindings.findChildViewById(view, R.id.beneficiaryIcon) as ImageView?) != null) {
            missingId = R.id.distributionPointLayout
            if ((ViewBindings.findChildViewById(view, R.id.distributionPointLayout) as ConstraintLayout?) != null) {
                missingId = R.id.distributionPointName
                val distributionPointName = ViewBindings.findChildViewById(view, R.id.distributionPointName) as TextView?
                if (distributionPointName != null) {
                    missingId = R.id.scanCardLayout
                    val scanCardLayout = ViewBindings.findChildViewById(view, R.id.scanCardLayout) as ConstraintLayout?
                    if (scanCardLayout != null) {
                        missingId = R.id.scanVoucherText
                        if ((ViewBindings.findChildViewById(view, R.id.scanVoucherText) as TextView?) != null) {
                            missingId = R.id.toolbar
                            if ((ViewBindings.findChildViewById(view, R.id.toolbar) as Toolbar?) != null) {
                                missingId = R.id.toolbarTitle
                                if ((ViewBindings.findChildViewById(view, R.id.toolbarTitle) as TextView?) != null) {
                                    // The cast requires the layout root to be a ConstraintLayout;
                                    // any other root type throws ClassCastException here.
                                    val root = view as ConstraintLayout
                                    binding = LayoutTextBinding(root, distributionPointName, scanCardLayout)
                                    return root
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. The resource name turns the integer id into
        // readable text for the message.
        val resourceName = view.resources.getResourceName(missingId)
        // The screen is not shown with a partial view; inflation fails instead.
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observe(getFlowViewModel().state) { state ->

        }
        // The whole root acts as the tap target, so a tap anywhere on the screen starts a scan
        // through the flow view model.
        binding!!.rootView.setOnClickListener {
            getFlowViewModel().scan()

        }

    }
}
