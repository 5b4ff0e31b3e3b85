package pl.velvenix.wfppit.ui.sendreceiveflow.handedover.details

import app.ui.adapters.PaymentCardAdapter
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.q0_2
import app.ui.binding.CardDetailsBinding
import app.ui.binding.ItemsRecyclerBinding
import com.google.android.gms.internal.mlkit_vision_barcode.th_2
import app.injection2.ViewModelFactory
import io.sentry.config.b_2
import javax.inject.Inject
import kotlin.collections.f0_2
import navigation.ApiComponent
import pl.velvenix.wfppit.domain.model.Box
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.main.NavigationProvider
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.SessionConfig
import pl.velvenix.wfppit.ui.sendreceiveflow.handedover.SRFHandedOverScreenData
import pl.velvenix.wfppit.ui.sendreceiveflow.handedover.SRFHandedOverSharedViewModel

class SRFHandedOverDetailsScreen : BaseFragment() {

    @Inject
    lateinit var vmFactory: ViewModelFactory<SRFHandedOverSharedViewModel>

    @Inject
    lateinit var configuration: SessionConfig

    private var binding: CardDetailsBinding? = null
    private var contentBinding: ItemsRecyclerBinding? = null
    private lateinit var vm: SRFHandedOverSharedViewModel

    private var box: Box? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = CardDetailsBinding.inflate(inflater, container)
        // Both bindings wrap the same root view, so they refer to one view tree and are cleared
        // together in onDestroyView.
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
                // The cast needs the stored value to be a Box; any other Serializable under this
                // key throws ClassCastException.
                vm.selectBox(it as Box)
            }
            // The arguments are cleared after reading, so the passed box is selected on the first
            // resume only. Later resumes keep whatever box the shared view model holds.
            bundle.clear()
        }
        val state = vm.state
        // With no box passed and none held, the data is reloaded instead of showing an empty list.
        if (state.selectedBox == null) {
            vm.reload()
            return
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val factory = vmFactory
        val navController = ApiComponent.findNavController(this)
        val fragmentView = this.view
        // The view model is scoped to the back stack entry of the cards navigation graph.
        val backStackEntry = lazy(NavigationProvider(this, R.id.srf_cards_navigation))
        vm = kotlin.jvm.internal.a_2.h(
            q0_2(backStackEntry.value.viewModelStore, factory, 0),
            SRFHandedOverSharedViewModel::class.java,
            navController,
            fragmentView,
        ) as SRFHandedOverSharedViewModel

        th_2.t(binding!!.toolbar.a, ApiComponent.findNavController(this), toolbarConfiguration())
        binding!!.toolbar.c.visibility = View.GONE
        binding!!.cardType.visibility = View.GONE

        val adapter =
            PaymentCardAdapter(null, null, { vm.reload() }, 7)
        contentBinding!!.itemsRecyclerView.adapter = adapter

        observe(vm.data) { data ->
            val screenData = data as SRFHandedOverScreenData
            updateBoxBackground(screenData.selectedTab.index)
            // Each card becomes its own one-element list. With no selected box, or a box without
            // returned cards, the adapter gets an empty list.
            adapter.submitItems(
                screenData.selectedBox
                    ?.returnedPaymentCards
                    ?.sortedWith(PaymentInstrumentComparator<PaymentInstrument>())
                    ?.map { listOf(it) }
                    ?: emptyList(),
            )
        }
    }

    fun updateBoxBackground(colorRes: Int) {
        // The cast requires the cardStatus background to be a LayerDrawable; any other drawable
        // throws ClassCastException.
        val background = binding!!.cardStatus.background as LayerDrawable
        f0_2.w(background, requireContext(), colorRes)
    }

    // Orders payment instruments by their sort key.
    class PaymentInstrumentComparator<T> : Comparator<Any?> {

        /**
         * Both arguments are cast to PaymentInstrument, so a null or any other element type throws
         * while sorting.
         */
        override fun compare(
            o1: Any?,
            o2: Any?,
        ): Int {
            return b_2.g(
                (o1 as PaymentInstrument).sortKey,
                (o2 as PaymentInstrument).sortKey,
            )
        }
    }
}
