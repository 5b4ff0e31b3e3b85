/*
 * Fragment that shows one box picked for distribution and the payment instruments in it.
 * onCreateView binds the layout by hand into three bindings, which onDestroyView clears again, so
 * onViewCreated and every later callback may only run between those two. The box comes from the
 * navigation arguments and fills the box view and toolbar at once. The instrument list comes from
 * the view model's data stream, which also switches the progress bar. The adapter and the custom
 * recycler view both get the same barcode-sorted list.
 */
package pl.velvenix.wfppit.ui.teldatix.cards.fordistribution

import androidx.viewbinding.ViewBindings

import app.ui.adapters.PaymentCardAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.NavigationUI
import app.ui.binding.ForDistributionBoxDetailsScreenBinding
import app.ui.binding.ItemsRecyclerBinding
import app.ui.binding.ToolbarDetailsBinding
import app.injection2.ViewModelFactory
import functional.ValueCallback
import pl.velvenix.wfppit.FlowDestinations
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.formatNumber
import pl.velvenix.wfppit.ui.common.customviews.BoxDetailsView
import pl.velvenix.wfppit.ui.common.customviews.CustomRecyclerView
import pl.velvenix.wfppit.utils.formatValue

class ForDistributionBoxDetailsScreen : BaseFragment() {

    /**
     * Navigation arguments; box supplies what the header and toolbar show.
     */
    private val args : ForDistributionBoxDetailsArgs by navArgs()

    /**
     * Must be set before onViewCreated reads it, or the lateinit access throws.
     */
    lateinit var vmFactory: ViewModelFactory<ForDistributionBoxDetailsScreenViewModel>

    /**
     * All three bindings are non-null only between onCreateView and onDestroyView; the !! uses
     * below depend on that.
     */
    var binding: ForDistributionBoxDetailsScreenBinding? = null
    var toolbarBinding: ToolbarDetailsBinding? = null
    var recyclerBinding : ItemsRecyclerBinding? = null
    lateinit var vm: ForDistributionBoxDetailsScreenViewModel
    var adapter: PaymentCardAdapter? = null

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.for_distribution_box_details_screen, container, false)
        // Binds the layout's views; fails with the id of the first missing one.
        var id = R.id.boxDetails
        val boxDetails = ViewBindings.findChildViewById(view, R.id.boxDetails) as BoxDetailsView?
        if (boxDetails != null) {
            id = R.id.customRecyclerView
            val recyclerView = ViewBindings.findChildViewById(view, R.id.customRecyclerView) as CustomRecyclerView?
            if (recyclerView != null) {
                id = R.id.itemDetailsLayout
                if (ViewBindings.findChildViewById(view, R.id.itemDetailsLayout) as ConstraintLayout? != null) {
                    id = R.id.progressBar
                    val progressBar = ViewBindings.findChildViewById(view, R.id.progressBar) as ProgressBar?
                    if (progressBar != null) {
                        id = R.id.toolbarDetails
                        val toolbarView = ViewBindings.findChildViewById<View>(view, R.id.toolbarDetails)
                        if (toolbarView != null) {
                            val toolbarDetails = ToolbarDetailsBinding.bind(toolbarView)
                            binding = ForDistributionBoxDetailsScreenBinding(view as ConstraintLayout, boxDetails, recyclerView, progressBar,
                                    toolbarDetails)
                            // Binds the same toolbar root again, so toolbarBinding and
                            // binding.toolbarDetails refer to the same views.
                            toolbarBinding = ToolbarDetailsBinding.bind(toolbarDetails.root)
                            // The items recycler binding is made from the whole screen root, not
                            // from a child view.
                            recyclerBinding = ItemsRecyclerBinding.bind(binding!!.root)
                            return binding!!.root
                        }
                    }
                }
            }
        }
        // For example, if only the progress bar is absent, id is still R.id.progressBar at this
        // point, and its resource name goes into the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the bindings and adapter lets the old view tree be released while the fragment
        // itself lives on; a later onCreateView binds everything afresh.
        binding = null
        toolbarBinding = null
        recyclerBinding = null
        adapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Ties the toolbar's title and up button to the nav controller.
        NavigationUI.setupWithNavController(toolbarBinding!!.toolbar, findNavController(), appBarConfiguration())
        toolbarBinding!!.toolbarAction.visibility = View.GONE

        val factory = vmFactory
        val navController = findNavController()
        val rootView = this.view
        // The view model gets the nav controller and root view, which is what lets the adapter
        // callback navigate through vm.navigator.
        vm = createViewModel(ViewModelProvider(this, factory),
                ForDistributionBoxDetailsScreenViewModel::class.java, navController, rootView)

        // A new adapter is made for each view; onDestroyView drops it.
        // A tap on a card opens its details.
        adapter = PaymentCardAdapter(onItemDeleted = ValueCallback { vm.navigator.navigate(FlowDestinations.InstrumentDetails(it)) })
        recyclerBinding!!.itemsRecyclerView.adapter = adapter

        val boxDetails = args.box

        binding!!.boxDetails.showBox(boxDetails, "")
        // A box with no instruments gives null here, so formatValue then receives a null type.
        val instrument: PaymentInstrument? = boxDetails.paymentInstruments.firstOrNull()
        binding!!.toolbarDetails.toolbarLabel.text = formatValue(requireContext(), instrument?.type, boxDetails.number())
        binding!!.toolbarDetails.toolbarNumber.text = formatNumber(boxDetails.number())

        // Runs on each state emission; the progress bar and the list are shown in turn, never both
        // at once.
        observe(vm.data) { data ->
            binding!!.progressBar.visibility = if (data.isLoading) View.VISIBLE else View.GONE
            recyclerBinding!!.itemsRecyclerView.visibility = if (!data.isLoading) View.VISIBLE else View.GONE
            // Sorted by barcode, e.g. barcodes C, A, B become A, B, C, in both the adapter and the
            // custom recycler.
            val instruments = data.paymentInstruments.sortedBy { it.barcode }
            adapter?.submitList(instruments)
            binding!!.customRecyclerView.setupWithPaymentInstruments(instruments)
        }
    }
}
