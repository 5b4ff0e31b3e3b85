package pl.velvenix.wfppit.ui.teldatix.addcards

import androidx.viewbinding.ViewBindings

import app.ui.adapters.PaymentCardAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.activity.addCallback
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.NavigationUI
import com.google.android.material.button.MaterialButton
import app.ui.binding.AddCardsScreenBinding
import app.ui.binding.ItemsRecyclerBinding
import app.injection2.ViewModelFactory
import javax.inject.Inject
import pl.velvenix.wfppit.FlowDestinations
import pl.velvenix.wfppit.domain.model.Box
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.SessionConfig
import pl.velvenix.wfppit.session.AuthSessionSource
import app.network.api.DistributionApi
import pl.velvenix.wfppit.ui.common.customviews.CustomRecyclerView
import pl.velvenix.wfppit.ui.common.customviews.KeyValueInfoView
import pl.velvenix.wfppit.ui.sendreceiveflow.addcards.SRFAddCardsSharedViewModel

/**
 * Lists the items gathered to be added to the office (send-and-receive's add cards). Items arrive
 * through fragment arguments in onResume; the add button adds them, the hand-over button opens the
 * choice of the office to hand them over to.
 */
class AddCardsScreen(

) : BaseFragment() {

    @Inject
    lateinit var vmFactory: ViewModelFactory<SRFAddCardsSharedViewModel>

    lateinit var vm: SRFAddCardsSharedViewModel

    @Inject
    lateinit var configuration: SessionConfig

    // The cards tab's add puts the items out for distribution at the user's site.
    @Inject
    lateinit var distributionApi: DistributionApi

    @Inject
    lateinit var sessionReader: AuthSessionSource

    // This property is only valid between onCreateView and
    // onDestroyView.
    var _binding: AddCardsScreenBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding: AddCardsScreenBinding get() = _binding!!
    var _listBinding: ItemsRecyclerBinding? = null
    private val listBinding: ItemsRecyclerBinding get() = _listBinding!!


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.add_cards_screen, container, false)
        // Each required child is looked up in turn; the first missing one is reported by its id.
        var missingId = R.id.addBtn
        val addBtn = ViewBindings.findChildViewById(view, R.id.addBtn) as MaterialButton?
        if (addBtn != null) {
            missingId = R.id.cancelBtn
            val cancelBtn = ViewBindings.findChildViewById(view, R.id.cancelBtn) as MaterialButton?
            if (cancelBtn != null) {
                missingId = R.id.customRecyclerView
                val customRecyclerView = ViewBindings.findChildViewById(view, R.id.customRecyclerView) as CustomRecyclerView?
                if (customRecyclerView != null) {
                    missingId = R.id.progressBar
                    val progressBar = ViewBindings.findChildViewById(view, R.id.progressBar) as ProgressBar?
                    if (progressBar != null) {
                        missingId = R.id.receiveHandoverBtn
                        // receiveHandoverBtn is not kept in the binding, but the layout must still
                        // contain it or inflation fails with its id.
                        val receiveHandoverBtn = ViewBindings.findChildViewById(view, R.id.receiveHandoverBtn) as MaterialButton?
                        if (receiveHandoverBtn != null) {
                            missingId = R.id.toolbar
                            val toolbar = ViewBindings.findChildViewById(view, R.id.toolbar) as Toolbar?
                            if (toolbar != null) {
                                missingId = R.id.toolbarTitle
                                val toolbarTitle = ViewBindings.findChildViewById(view, R.id.toolbarTitle) as TextView?
                                if (toolbarTitle != null) {
                                    missingId = R.id.totalPICountView
                                    val totalPICountView = ViewBindings.findChildViewById(view, R.id.totalPICountView) as KeyValueInfoView?
                                    if (totalPICountView != null) {
                                        // The layout root must be a ConstraintLayout; any other
                                        // root fails this cast.
                                        val root = view as ConstraintLayout
                                        _binding = AddCardsScreenBinding(
                                            root, addBtn, cancelBtn, customRecyclerView,
                                            progressBar, toolbar, toolbarTitle, totalPICountView
                                        )
                                        // The list binding is bound to the same root, so both
                                        // bindings refer to one view tree.
                                        _listBinding = ItemsRecyclerBinding.bind(root)
                                        // A hand-over of what is gathered goes through the office
                                        // chosen in the hand-over dialog.
                                        receiveHandoverBtn.setOnClickListener { vm.navigator.navigate(R.id.showOfficeHandoverDialog, Bundle()) }
                                        // Only send and receive hands over; the cards tab's add does not.
                                        receiveHandoverBtn.visibility =
                                            if (findNavController().currentDestination?.id == R.id.addCardsForDistributionScreen) View.GONE else View.VISIBLE
                                        return binding.rootView
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This turns the id into its resource name so the exception says which view is missing.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        _listBinding = null
    }

    override fun onResume() {
        super.onResume()
        // Arguments are consumed once. They are cleared after being applied so that a later resume
        // does not add the same items again.
        arguments?.let {
            @Suppress("UNCHECKED_CAST", "DEPRECATION")
            val pisToAdd = it.getSerializable("pis_to_add") as ArrayList<PaymentInstrument>?
            @Suppress("UNCHECKED_CAST", "DEPRECATION")
            val boxesToAdd = it.getSerializable("boxes_to_add") as ArrayList<Box>?
            if (pisToAdd != null) {
                // Instruments are applied before boxes.
                vm.addInstruments(pisToAdd.toList())
            }
            if (boxesToAdd != null) {
                vm.addBoxes(boxesToAdd.toList())
            }
            it.clear()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The provider is built on the activity, not on this fragment. onResume reads vm, which
        // relies on onViewCreated having run first.
        vm = createViewModel(
            ViewModelProvider(requireActivity(), vmFactory),
            SRFAddCardsSharedViewModel::class.java,
            findNavController(),
            this.view
        )

        NavigationUI.setupWithNavController(binding.toolbar, findNavController(), appBarConfiguration())
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        // A tapped card opens its details; a removed one leaves the list.
        val adapter = PaymentCardAdapter(
            { _, it -> vm.navigator.navigate(FlowDestinations.InstrumentDetails(it)) },
            null,
            {
            vm.disableItem(it)
            }
        )

        // The selection mode is set before the adapter is attached, so the first list it shows
        // already uses it.
        adapter.selectionMode = configuration.configuration.selectionMode
        listBinding.itemsRecyclerView.adapter = adapter

        // On each emission one sorted list feeds the adapter, the count and the card list; the add
        // button shows once there is something to add.
        observe(vm.data) { sharedData ->
            val items = sharedData.items
            binding.progressBar.visibility = if (sharedData.isLoading) View.VISIBLE else View.GONE
            val sorted = items.sortedWith(PaymentInstrumentComparator())
            adapter.submitList(sorted)
            binding.totalCountInfo.setLabelAndValue(R.string.total_count_label, sorted.size.toString())
            binding.cardsList.setupWithPaymentInstruments(sorted)
            binding.addBtn.visibility = if (items.isNotEmpty()) View.VISIBLE else View.GONE
        }
        binding.cancelBtn.setOnClickListener {
            navigateUp()
        }
        binding.toolbarTitle.setText(R.string.add_items)

        binding.addBtn.setOnClickListener(AddCardsClickListener(this))
        val dispatcher = requireActivity().onBackPressedDispatcher
        // The system back press leaves the screen and drops what was gathered.
        dispatcher.addCallback(viewLifecycleOwner) {
            vm.navigator.navigateBack()
            vm.resetSelection()
        }


}
    /**
     * Orders payment instruments by barcode alone; no other field takes part in the comparison.
     */
    class PaymentInstrumentComparator : Comparator<PaymentInstrument> {

        override fun compare(o1: PaymentInstrument, o2: PaymentInstrument): Int {
            return compareValues(o1.barcode, o2.barcode)
        }

    }
}
