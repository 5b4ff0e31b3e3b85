package pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.details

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
import app.injection2.ViewModelFactory
import app.ui.adapters.PaymentCardAdapter
import app.ui.binding.ForDistributionBoxDetailsScreenBinding
import app.ui.binding.ItemsRecyclerBinding
import app.ui.binding.ToolbarDetailsBinding
import functional.ValueCallback
import pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.duplicateidselection.ScreenContentLambda
import javax.inject.Inject
import pl.velvenix.wfppit.FlowDestinations
import pl.velvenix.wfppit.domain.model.Box
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.formatNumber
import pl.velvenix.wfppit.ui.common.customviews.BoxDetailsView
import pl.velvenix.wfppit.ui.common.customviews.CustomRecyclerView
import pl.velvenix.wfppit.utils.formatValue

/**
 * A box the office holds (opened from the cards-held list with the box under "box_details_key"):
 * its cards as the server holds them, each one reported from its menu, and the box handed over
 * from the toolbar's action. It shares the for-distribution box details' layout.
 */
class SRFCardsHeldDetailsScreen : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<CardsHeldDetailsViewModel>

    lateinit var vm: CardsHeldDetailsViewModel

    var _binding: ForDistributionBoxDetailsScreenBinding? = null
    var itemsBinding: ItemsRecyclerBinding? = null
    var summaryBinding: ToolbarDetailsBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.for_distribution_box_details_screen, container, false)
        // Fails with the id of the first missing view.
        val ids = listOf(R.id.boxDetails, R.id.customRecyclerView, R.id.progressBar, R.id.toolbarDetails)
        ids.firstOrNull { ViewBindings.findChildViewById<View>(view, it) == null }?.let {
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(it)}")
        }
        val toolbarDetails = ToolbarDetailsBinding.bind(view.findViewById(R.id.toolbarDetails))
        _binding = ForDistributionBoxDetailsScreenBinding(view as ConstraintLayout, view.findViewById<BoxDetailsView>(R.id.boxDetails),
            view.findViewById<CustomRecyclerView>(R.id.customRecyclerView), view.findViewById<ProgressBar>(R.id.progressBar), toolbarDetails)
        itemsBinding = ItemsRecyclerBinding.bind(view)
        summaryBinding = toolbarDetails
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        itemsBinding = null
        summaryBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vm = createViewModel(ViewModelProvider(this, viewModelFactory), CardsHeldDetailsViewModel::class.java, findNavController(), this.view)

        NavigationUI.setupWithNavController(summaryBinding!!.toolbar, findNavController(), appBarConfiguration())
        summaryBinding!!.toolbarAction.setImageResource(R.drawable.ic_srf)
        summaryBinding!!.toolbarAction.contentDescription = getString(R.string.hand_over)
        summaryBinding!!.toolbarAction.setOnClickListener { vm.openHandoverScanner() }

        // A tapped card opens its details; its menu offers its reports (the duplicate-ID ScreenContentLambda's
        // case 16: a card already reported damaged can still be reported lost or destroyed, any other also damaged).
        val adapter = PaymentCardAdapter(
            { anchor, instrument -> ScreenContentLambda(16, this)(anchor, instrument) },
            null,
            ValueCallback { vm.navigator.navigate(FlowDestinations.InstrumentDetails(it)) },
        )
        itemsBinding!!.itemsRecyclerView.adapter = adapter

        observe(vm.data) { state ->
            val box: Box? = state.box
            // The progress bar and the list are toggled in opposite directions.
            _binding!!.progressBar.visibility = if (state.isLoading) View.VISIBLE else View.GONE
            itemsBinding!!.itemsRecyclerView.visibility = if (state.isLoading) View.GONE else View.VISIBLE
            // The same list goes to the adapter and to the custom recycler view, so both agree.
            adapter.submitList(state.instruments)
            _binding!!.customRecyclerView.setupWithPaymentInstruments(state.instruments)
            _binding!!.boxDetails.showBox(box, "")
            summaryBinding!!.toolbarLabel.text = formatValue(requireContext(), state.instruments.firstOrNull()?.type, box?.number() ?: 0)
            summaryBinding!!.toolbarNumber.text = formatNumber(box?.number())
        }
    }

    /**
     * The box is loaded again each time the screen shows, so a card reported meanwhile is gone.
     */
    override fun onStart() {
        super.onStart()
        (arguments?.getSerializable("box_details_key") as Box?)?.let { vm.load(it) }
    }
}
