package pl.velvenix.wfppit.ui.countries.td.fooddistribution

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.gms.internal.mlkit_vision_common.wa_2
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ed_2
import com.google.android.material.button.MaterialButton
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.common.customviews.KeyValueInfoView
import pl.velvenix.wfppit.ui.countries.ne.verification.cardlastfourscanner.ScreenActionHandler

/**
 * Entry screen of the flow. Tapping the scan card area or the mesh info button leads to the
 * scanner.
 */
class GarsaTixDistributionScreen : GarsaTixDistributionBaseScreen() {

    var binding: ed_2? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.td_food_distribution_screen, container, false)
        // Every view of the layout is required; the first missing one is reported
        val distributionSiteNameView = wa_2.C<KeyValueInfoView>(rootView, R.id.distributionSiteNameView)
            ?: throw missingView(rootView, R.id.distributionSiteNameView)
        val meshInfo = wa_2.C<View>(rootView, R.id.meshInfo)
            ?: throw missingView(rootView, R.id.meshInfo)
        // The nested meshInfo view gets its own binding, which is passed into the outer one.
        val meshInfoBinding = ed_2.b(meshInfo)
        val scanCardLayout = wa_2.C<ConstraintLayout>(rootView, R.id.scanCardLayout)
            ?: throw missingView(rootView, R.id.scanCardLayout)
        wa_2.C<TextView>(rootView, R.id.scanVoucherText) ?: throw missingView(rootView, R.id.scanVoucherText)
        wa_2.C<Toolbar>(rootView, R.id.toolbar) ?: throw missingView(rootView, R.id.toolbar)
        val toolbarTitle = wa_2.C<TextView>(rootView, R.id.toolbarTitle)
            ?: throw missingView(rootView, R.id.toolbarTitle)
        val root = rootView as ConstraintLayout
        binding = ed_2(root, distributionSiteNameView, meshInfoBinding, scanCardLayout, toolbarTitle)
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses are tied to this fragment's lifecycle. ScreenCallback with index 2
        // navigates the flow back.
        n7.a_2.f(requireActivity().onBackPressedDispatcher, this, ScreenCallback(this, 2))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.apply {
            (d as TextView).text = getString(R.string.generic_distribution)
        }
        binding!!.apply {
            (c as ConstraintLayout).setOnClickListener(ClickListener(this@GarsaTixDistributionScreen, 1))
        }
        binding!!.apply {
            ((b as ed_2).a as MaterialButton).setOnClickListener { _ ->
                flowViewModel.showScanner()
            }
        }

        // Data and one-off events are observed separately, both bound to the view lifecycle of
        // this screen.
        observe(flowViewModel.data, GetCardForDistributionUseCase(this, 1))
        observe(flowViewModel.events, ScreenActionHandler(this, 14))
    }

    private fun missingView(rootView: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
}
