/*
 * Shows the returned items of one box in a list, together with the box number, the item count and
 * a type label. onCreateView inflates the layout, checks every required child view and builds two
 * bindings over it. onViewCreated then gets the view model, starts loading with the box number and
 * office ID from the navigation arguments, and observes the state to refresh the views. Both
 * bindings are set in onCreateView and cleared in onDestroyView, so code that uses them must run
 * in between. Tapping a row opens that item's details.
 */
package pl.velvenix.wfppit.ui.teldatix.cards.returned.pit2.boxdetails

import ui.adapter.standalone.StandaloneItemAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController
import androidx.viewbinding.ViewBindings
import app.ui.binding.BoxDetailsBinding
import app.ui.binding.ItemsRecyclerBinding
import app.injection2.ViewModelFactory
import javax.inject.Inject
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.common.customviews.CustomRecyclerView
import pl.velvenix.wfppit.utils.ViewUtils

class BoxDetailsScreen : BaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(R.layout.box_details_screen, container, false)
        // Every required child view is looked up in turn; the first missing one is reported
        var missingId = R.id.boxContainer
        // The block exits early at the first null lookup and leaves missingId on that view's ID.
        // Only when every lookup succeeds does the function return, from inside the block, the
        // root of the new binding.
        run {
            if (ViewBindings.findChildViewById<ConstraintLayout>(rootView, R.id.boxContainer) == null) return@run
            missingId = R.id.boxLabel
            if (ViewBindings.findChildViewById<TextView>(rootView, R.id.boxLabel) == null) return@run
            missingId = R.id.boxNumber
            val boxNumber = ViewBindings.findChildViewById<TextView>(rootView, R.id.boxNumber) ?: return@run
            missingId = R.id.customRecyclerView
            if (ViewBindings.findChildViewById<CustomRecyclerView>(rootView, R.id.customRecyclerView) == null) return@run
            missingId = R.id.itemDetailsLayout
            if (ViewBindings.findChildViewById<ConstraintLayout>(rootView, R.id.itemDetailsLayout) == null) return@run
            missingId = R.id.progressBar
            val progressBar = ViewBindings.findChildViewById<ProgressBar>(rootView, R.id.progressBar) ?: return@run
            missingId = R.id.status
            if (ViewBindings.findChildViewById<TextView>(rootView, R.id.status) == null) return@run
            missingId = R.id.statusIcon
            if (ViewBindings.findChildViewById<ImageView>(rootView, R.id.statusIcon) == null) return@run
            missingId = R.id.toolbar
            val toolbar = ViewBindings.findChildViewById<Toolbar>(rootView, R.id.toolbar) ?: return@run
            missingId = R.id.itemTypeLabel
            val itemTypeLabel = ViewBindings.findChildViewById<TextView>(rootView, R.id.itemTypeLabel) ?: return@run
            missingId = R.id.itemsQuantity
            val itemsQuantity = ViewBindings.findChildViewById<TextView>(rootView, R.id.itemsQuantity) ?: return@run
            // The cast requires the layout's root to be a ConstraintLayout; any other root type
            // throws ClassCastException here.
            val root = rootView as ConstraintLayout
            binding = BoxDetailsBinding(root, boxNumber, progressBar, toolbar, itemTypeLabel, itemsQuantity)
            // The recycler binding is bound to the same root, so both bindings point into one view
            // hierarchy.
            recyclerBinding = ItemsRecyclerBinding.bind(root)
            return binding!!.root
        }
        // This is reached only after a failed lookup; getResourceName turns the numeric ID into a
        // readable name for the exception message.
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    lateinit var viewModel: BoxDetailsViewModel
    /**
     * Non-null only between onCreateView and onDestroyView. The toolbar setup and the state
     * observer dereference it with !!, so they fail if they run outside that window.
     */
    var binding: BoxDetailsBinding? = null
    private var recyclerBinding: ItemsRecyclerBinding? = null
    @Inject lateinit var vmFactory: ViewModelFactory<BoxDetailsViewModel>

    private val args: BoxDetailsScreenArgs by navArgs()

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing both bindings drops the references to the destroyed view hierarchy while the
        // fragment instance itself stays alive.
        binding = null
        recyclerBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val factory = vmFactory
        val navController = findNavController()
        val fragmentView = this.view
        // The view model is scoped to the distribution cards navigation graph
        val backStackEntry = lazy { navController.getBackStackEntry(R.id.distribution_cards_navigation) }
        // The provider is built on the graph entry's ViewModelStore, so the view model is kept
        // while that graph stays on the back stack, not just for this view.
        viewModel = createViewModel(
            ViewModelProvider(backStackEntry.value.viewModelStore, factory),
            BoxDetailsViewModel::class.java,
            navController,
            fragmentView
        )

        binding!!.toolbar.setupWithNavController(findNavController(), appBarConfiguration())

        val liveBoxNumber = args.boxNumber
        val toOfficeId = args.toOfficeId

        // This runs on every onViewCreated, so coming back to this screen with a new view loads
        // the box again.
        viewModel.loadFlowData(liveBoxNumber, toOfficeId)

        // A row opens the item's details.
        adapter = StandaloneItemAdapter({ findNavController().navigate(BoxDetailsScreenDirections.ShowItemDetailsScreen(it)) }, {}, false)
        recyclerBinding!!.itemsRecyclerView.adapter = adapter
        // Each emitted state rewrites all bound views. A null itemType, which is the case for an
        // empty box, gives an empty label; otherwise the label is built with the list size as the
        // count.
        observe(viewModel.data) { state ->
            binding!!.progressBar.isVisible = state.isLoading
            binding!!.itemsQuantity.text = state.returnedItemsQuantity
            binding!!.itemTypeLabel.text =
                state.itemType?.let { ViewUtils.getSubTypeLabel(requireContext(), it, state.returnedItemsList.size) }.orEmpty()
            binding!!.boxNumber.text = state.boxNumber
            adapter.submitList(state.returnedItemsList)
        }
    }

    /**
     * Assigned in onViewCreated before the observer is registered, so the observer never reads it
     * uninitialised.
     */
    lateinit var adapter: StandaloneItemAdapter
}
