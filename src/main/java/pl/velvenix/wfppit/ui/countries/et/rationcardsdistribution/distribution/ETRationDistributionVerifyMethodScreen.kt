/*
 * Screen for choosing how to verify in the ration flow. It binds one tile into a TaggedHolder and
 * builds the shared ETRationTeldaTixViewModel from the flow graph's back-stack entry, the same way
 * ETRationDistributionBaseScreen does. A tap on the tile navigates to the beneficiary scan. It
 * extends BaseFragment directly, so it keeps its own viewModel and factory fields.
 */
package pl.velvenix.wfppit.ui.countries.et.rationcardsdistribution.distribution

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.CallSuper
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import androidx.viewbinding.ViewBindings

import javax.inject.Inject

import app.dispatch2.TaggedHolder
import app.injection2.ViewModelFactory

import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.common.customviews.TileView

class ETRationDistributionVerifyMethodScreen : BaseFragment() {
    /**
     * Assigned only in onViewCreated; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: ETRationTeldaTixViewModel
    @Inject lateinit var vmFactory: ViewModelFactory<ETRationTeldaTixViewModel>
    private var binding: TaggedHolder? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(R.layout.et_ration_distribution_verify_method_screen, container, false)
        // Binds the layout's views; the id of the first missing one is reported.
        var missingId = R.id.householdNumberTileView
        // titleTextView, toolbar and toolbarTitle are only checked for presence. Only the
        // household-number tile is kept.
        run {
            val householdNumberTileView = ViewBindings.findChildViewById<TileView>(rootView, R.id.householdNumberTileView) ?: return@run
            missingId = R.id.titleTextView
            if (ViewBindings.findChildViewById<TextView>(rootView, R.id.titleTextView) == null) return@run
            missingId = R.id.toolbar
            if (ViewBindings.findChildViewById<Toolbar>(rootView, R.id.toolbar) == null) return@run
            missingId = R.id.toolbarTitle
            if (ViewBindings.findChildViewById<TextView>(rootView, R.id.toolbarTitle) == null) return@run
            // The holder keeps the root and the tile, and onViewCreated later reads the tile back
            // as child.
            val holder = TaggedHolder(rootView as ConstraintLayout, householdNumberTileView, 17)
            binding = holder
            return holder.root
        }
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val factory = vmFactory
        val navController = findNavController()
        val currentView = this.view
        // getBackStackEntry throws IllegalArgumentException when the flow graph is not on the back
        // stack. The value is read immediately below.
        val backStackEntry = lazy {
            findNavController().getBackStackEntry(R.id.et_ration_distribution_flow_navigation)
        }
        viewModel = createViewModel(
            ViewModelProvider(backStackEntry.value.viewModelStore, factory),
            ETRationTeldaTixViewModel::class.java, navController, currentView
        ) as ETRationTeldaTixViewModel
        (binding!!.child as TileView).setOnClickListener { navigate(ETRationDistributionVerifyMethodScreenDirections
            .actionVerificationScreenFragmentToScanBeneficiaryURFragment()) }
    }
}
