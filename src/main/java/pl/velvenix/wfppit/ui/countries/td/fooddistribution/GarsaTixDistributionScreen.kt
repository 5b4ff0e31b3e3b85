/*
 * Entry screen of the distribution flow. It shows the title and opens the scanner either from the
 * scan-card area, through ClickListener and navigation, or from the mesh connect button, through
 * the view model. Back presses and view-model events are routed through shared callback classes.
 * It also observes the shared flow state, so that a card number left by the scanner with
 * getCardOnNextResume is looked up once the state is not loading.
 */
package pl.velvenix.wfppit.ui.countries.td.fooddistribution

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.ImageView
import androidx.activity.addCallback
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import androidx.core.view.isVisible
import app.ui.binding.TdFoodDistributionScreenBinding
import app.ui.binding.TdFoodMeshInfoBinding
import com.google.android.material.button.MaterialButton
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.common.customviews.KeyValueInfoView
import nearby.ConnectionStatus
import pl.velvenix.wfppit.ui.countries.ne.verification.cardlastfourscanner.ScreenActionHandler

class GarsaTixDistributionScreen : GarsaTixDistributionBaseScreen() {

    var binding: TdFoodDistributionScreenBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.td_food_distribution_screen, container, false)
        // Every view of the layout is required; the first missing one is reported
        val distributionSiteNameView = ViewBindings.findChildViewById<KeyValueInfoView>(rootView, R.id.distributionSiteNameView)
            ?: throw missingView(rootView, R.id.distributionSiteNameView)
        val meshInfo = ViewBindings.findChildViewById<View>(rootView, R.id.meshInfo)
            ?: throw missingView(rootView, R.id.meshInfo)
        // meshInfo is an included layout, so it is bound on its own and nested in the screen
        // binding.
        val meshInfoBinding = TdFoodMeshInfoBinding.bind(meshInfo)
        val scanCardLayout = ViewBindings.findChildViewById<ConstraintLayout>(rootView, R.id.scanCardLayout)
            ?: throw missingView(rootView, R.id.scanCardLayout)
        // The voucher text and toolbar are only checked for presence and are not kept in the
        // binding.
        ViewBindings.findChildViewById<TextView>(rootView, R.id.scanVoucherText) ?: throw missingView(rootView, R.id.scanVoucherText)
        ViewBindings.findChildViewById<Toolbar>(rootView, R.id.toolbar) ?: throw missingView(rootView, R.id.toolbar)
        val toolbarTitle = ViewBindings.findChildViewById<TextView>(rootView, R.id.toolbarTitle)
            ?: throw missingView(rootView, R.id.toolbarTitle)
        // The cast requires the layout's root to be a ConstraintLayout, otherwise it throws
        // ClassCastException.
        val root = rootView as ConstraintLayout
        binding = TdFoodDistributionScreenBinding(root, distributionSiteNameView, meshInfoBinding, scanCardLayout, toolbarTitle)
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so that any binding!! use after the view is gone throws instead of touching a
        // stale view.
        binding = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate with this fragment as lifecycle owner, so one callback survives
        // view recreation and is active only while the fragment is started. Index 2 takes
        // ScreenCallback's else branch, which calls navigateBack on this screen's view model.
        requireActivity().onBackPressedDispatcher.addCallback(this) { ScreenCallback(this@GarsaTixDistributionScreen, 2)(null) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.apply {
            (toolbarTitle as TextView).text = getString(R.string.generic_distribution)
        }
        binding!!.apply {
            (scanCardLayout as ConstraintLayout).setOnClickListener(ClickListener(this@GarsaTixDistributionScreen, 1))
        }
        binding!!.apply {
            ((meshInfo as TdFoodMeshInfoBinding).meshConnectBtn as MaterialButton).setOnClickListener { _ ->
                flowViewModel.showScanner()
            }
        }

        // The flag alone is not enough: while the state reports loading, the lookup waits for a
        // later emission with isLoading false.
        observe(flowViewModel.data) { data ->
            // The number typed on the scanner (OK there) is looked up once back here.
            if (data.getCardOnNextResume && !data.isLoading) flowViewModel.showConfirmationScreenIfWelfareCardExists()
        }
        observe(flowViewModel.events, ScreenActionHandler(this, 14))
    }

    /**
     * The same missing-view exception as the scanner screen builds.
     */
    private fun missingView(rootView: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
}
