/*
 * Shows one box handed over to the office and lets the user accept it. The layout is inflated and
 * bound in onCreateView, and the bindings are released in onDestroyView, so they are non-null only
 * between those two calls. onViewCreated takes the view model from the srf_cards_navigation graph
 * entry, wires the toolbar and the card list, and renders every state the view model emits. It
 * then asks the view model to load the box passed in the arguments, and that state comes back
 * through the same observer.
 */
package pl.velvenix.wfppit.ui.sendreceiveflow.receivecards.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.NavigationUI
import androidx.viewbinding.ViewBindings
import app.clicks.ViewClickHandler
import app.injection2.ViewModelFactory
import app.ui.adapters.PaymentCardAdapter
import app.ui.binding.ForDistributionBoxDetailsScreenBinding
import app.ui.binding.ItemsRecyclerBinding
import app.ui.binding.ToolbarDetailsBinding
import functional.ValueCallback
import javax.inject.Inject
import pl.velvenix.wfppit.FlowDestinations
import pl.velvenix.wfppit.domain.model.Box
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.formatNumber
import pl.velvenix.wfppit.ui.common.customviews.BoxDetailsView
import pl.velvenix.wfppit.ui.common.customviews.CustomRecyclerView
import pl.velvenix.wfppit.ui.sendreceiveflow.receivecards.SRFReceiveCardsSharedViewModel
import pl.velvenix.wfppit.utils.formatValue

/**
 * A box handed over to the office (opened from the receive tab with the box under "box"): its cards
 * as the server holds them, and the toolbar's action to accept it. It shares the receive tab's view
 * model (the graph entry's) and the for-distribution box details' layout.
 */
class SRFReceiveCardsDetailsScreen : BaseFragment() {

    /**
     * Injected; it builds the shared view model for the graph-scoped provider in onViewCreated.
     */
    @Inject
    lateinit var vmFactory: ViewModelFactory<SRFReceiveCardsSharedViewModel>

    /**
     * Set in onViewCreated; reading it earlier throws, as it is lateinit.
     */
    lateinit var vm: SRFReceiveCardsSharedViewModel

    /**
     * Both bindings are set in onCreateView and cleared in onDestroyView, so the forced reads
     * below rely on the view existing.
     */
    var binding: ForDistributionBoxDetailsScreenBinding? = null
    var itemsBinding: ItemsRecyclerBinding? = null

    /**
     * Read from the arguments on each access; null when there is no "box" argument.
     */
    val box: Box? get() = arguments?.getSerializable("box") as Box?

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Not attached to the container, because the fragment returns the view itself.
        val view = inflater.inflate(R.layout.for_distribution_box_details_screen, container, false)
        // Fails with the id of the first missing view.
        listOf(R.id.boxDetails, R.id.customRecyclerView, R.id.progressBar, R.id.toolbarDetails)
            .firstOrNull { ViewBindings.findChildViewById<View>(view, it) == null }?.let {
                throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(it)}")
            }
        // The check above ensures these four lookups find their views; the root must be a
        // ConstraintLayout for the cast to succeed.
        binding = ForDistributionBoxDetailsScreenBinding(view as ConstraintLayout, view.findViewById<BoxDetailsView>(R.id.boxDetails),
            view.findViewById<CustomRecyclerView>(R.id.customRecyclerView), view.findViewById<ProgressBar>(R.id.progressBar),
            ToolbarDetailsBinding.bind(view.findViewById(R.id.toolbarDetails)))
        // A second binding over the same root, giving access to the items recycler.
        itemsBinding = ItemsRecyclerBinding.bind(view)
        return view
    }

    /**
     * Drops the bindings so the fragment does not keep the old views after they are destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        itemsBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Keyed on the srf_cards_navigation back-stack entry, so this screen and the receive tab
        // share one view model instance; the lookup throws if that graph is not on the back stack.
        vm = createViewModel(
            ViewModelProvider(findNavController().getBackStackEntry(R.id.srf_cards_navigation), vmFactory),
            SRFReceiveCardsSharedViewModel::class.java, findNavController(), this.view,
        )
        val toolbar = binding!!.toolbarDetails
        // Must run before the navigation listener below, since setupWithNavController installs its
        // own click listener, which the next line replaces.
        NavigationUI.setupWithNavController(toolbar.toolbar, findNavController(), appBarConfiguration())
        // Leaving drops the box and its cards, so the receive tab loads again once back.
        toolbar.toolbar.setNavigationOnClickListener(ViewClickHandler(16, this))
        toolbar.toolbarAction.setImageResource(R.drawable.ic_accepted)
        toolbar.toolbarAction.contentDescription = getString(R.string.accept)
        // Passes the argument box as it is, even when it is null.
        toolbar.toolbarAction.setOnClickListener { vm.confirmBox(box) }

        // A tapped card opens its details.
        val adapter = PaymentCardAdapter(null, null, ValueCallback { vm.navigator.navigate(FlowDestinations.InstrumentDetails(it)) })
        itemsBinding!!.itemsRecyclerView.adapter = adapter

        // Each state redraws the whole screen: loading bar, list, box header and toolbar texts.
        observe(vm.data) { data ->
            val cards = data.receivedItems
            binding!!.progressBar.visibility = if (data.isLoading) View.VISIBLE else View.GONE
            adapter.submitList(cards)
            binding!!.customRecyclerView.setupWithPaymentInstruments(cards)
            binding!!.boxDetails.showBox(data.selectedBox, "")
            // Uses the first card's type; when no box is selected the number becomes 0 and the
            // type null.
            toolbar.toolbarLabel.text = formatValue(requireContext(), cards.firstOrNull()?.type, data.selectedBox?.number() ?: 0)
            toolbar.toolbarNumber.text = formatNumber(data.selectedBox?.number())
        }
        // Without a box argument nothing loads, and the screen shows whatever the shared state
        // already holds.
        box?.let { vm.loadBoxDetails(it) }
    }
}
