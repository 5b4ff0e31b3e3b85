/*
 * Shows the selected handed-over box and its payment cards, using a view model shared through the
 * back stack entry of the cards navigation graph. onViewCreated creates that view model and wires
 * the toolbar, the card adapter and the data observer. onResume runs after it: it applies a box
 * passed in the arguments, or reloads when no box is selected. Each emission of the view model's
 * data redraws the box header and the progress bar. It also fills both card lists with the same
 * barcode-sorted list.
 */
package pl.velvenix.wfppit.ui.sendreceiveflow.handedover.details

import app.ui.adapters.PaymentCardAdapter
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.NavigationUI
import app.ui.binding.ItemsRecyclerBinding
import app.ui.binding.SrfHandedOverDetailsScreenBinding
import app.injection2.ViewModelFactory
import functional.ValueCallback
import javax.inject.Inject
import pl.velvenix.wfppit.FlowDestinations
import pl.velvenix.wfppit.domain.model.Box
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.utils.tintStroke
import pl.velvenix.wfppit.session.SessionConfig
import pl.velvenix.wfppit.ui.sendreceiveflow.handedover.SRFHandedOverScreenData
import pl.velvenix.wfppit.ui.sendreceiveflow.handedover.SRFHandedOverSharedViewModel
import androidx.navigation.fragment.NavHostFragment

class SRFHandedOverDetailsScreen : BaseFragment() {

    @Inject
    lateinit var vmFactory: ViewModelFactory<SRFHandedOverSharedViewModel>

    @Inject
    lateinit var configuration: SessionConfig

    /**
     * Both bindings exist only between onCreateView and onDestroyView, so every `!!` access must
     * stay inside that window.
     */
    private var binding: SrfHandedOverDetailsScreenBinding? = null
    private var contentBinding: ItemsRecyclerBinding? = null
    lateinit var vm: SRFHandedOverSharedViewModel

    var box: Box? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = SrfHandedOverDetailsScreenBinding.inflate(inflater, container)
        // The items recycler is bound to the same root view, so its views are found inside this
        // screen's layout.
        contentBinding = ItemsRecyclerBinding.bind(binding!!.root)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        contentBinding = null
        binding = null
    }

    override fun onResume() {
        super.onResume()
        arguments?.let { bundle ->
            bundle.getSerializable("box_details_key")?.let {
                // A serialized value that is not a Box throws ClassCastException here.
                vm.selectBox(it as Box)
            }
            // Clearing the bundle makes the argument box apply once, so later resumes keep
            // whatever box the view model already holds.
            bundle.clear()
        }
        val state = vm.value
        // No box was passed and none is selected yet, so the shared view model is asked to load
        // its data.
        if (state.selectedBox == null) {
            vm.reload()
            return
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val factory = vmFactory
        val navController = NavHostFragment.findNavController(this)
        val fragmentView = this.view
        // The view model is scoped to the back stack entry of the cards navigation graph.
        val backStackEntry = lazy { navController.getBackStackEntry(R.id.srf_cards_navigation) }
        vm = createViewModel(
            ViewModelProvider(backStackEntry.value, factory),
            SRFHandedOverSharedViewModel::class.java,
            navController,
            fragmentView,
        )

        NavigationUI.setupWithNavController(binding!!.toolbar.toolbar, findNavController(), appBarConfiguration())
        binding!!.toolbar.toolbarAction.visibility = View.GONE
        binding!!.cancelHandOverBtn.visibility = View.GONE

        // A tapped card opens its details.
        val adapter =
            PaymentCardAdapter(null, null, ValueCallback { vm.navigator.navigate(FlowDestinations.InstrumentDetails(it)) })
        contentBinding!!.itemsRecyclerView.adapter = adapter

        // A tapped card navigates through the same shared view model's navigator.
        observe(vm.data) { data ->
            val screenData = data as SRFHandedOverScreenData
            // The pending colour of a box handed over and not yet accepted.
            updateBoxBackground(R.color.buttonOrange)
            // The box header always gets the orange pending stroke, whatever state the box is in.
            binding!!.boxDetails.showBox(screenData.selectedBox, "")
            binding!!.progressBar.visibility = if (screenData.isLoading) View.VISIBLE else View.GONE
            // With no selected box, or a box without cards, the adapter gets an empty list.
            val cards = screenData.selectedBox?.paymentInstruments?.sortedWith(PaymentInstrumentComparator<PaymentInstrument>()) ?: emptyList()
            adapter.submitList(cards)
            // The custom recycler gets the same sorted list as the adapter, so the two views stay
            // in step.
            binding!!.customRecyclerView.setupWithPaymentInstruments(cards)
        }
    }

    fun updateBoxBackground(colorRes: Int) {
        // The cast requires the box details' background to be a LayerDrawable; any other drawable
        // throws ClassCastException.
        val background = binding!!.boxDetails.background as LayerDrawable
        tintStroke(background, requireContext(), colorRes)
    }

    // Orders payment instruments by their sort key.
    class PaymentInstrumentComparator<T> : Comparator<Any?> {

        override fun compare(
            o1: Any?,
            o2: Any?,
        ): Int {
            // Each element is cast to PaymentInstrument, so a list holding anything else throws
            // ClassCastException.
            return compareValues(
                (o1 as PaymentInstrument).barcode,
                (o2 as PaymentInstrument).barcode,
            )
        }
    }
}
