/*
 * Hosts the screen that moves the selected payment instruments and boxes to another distribution
 * site. On view creation it gets a view model scoped to the distribution cards navigation graph
 * and starts a site refresh. It then merges the navigation arguments into the view model state and
 * wires up the list adapter, buttons, toolbar, back press, state observer and a fragment result
 * listener. Removals, back presses and detail taps go to small callback classes that read this
 * fragment's vm, so vm must be set before any of them fire.
 */
package pl.velvenix.wfppit.ui.teldatix.cards.fordistribution.changesite

import pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.duplicateidselection.ScreenContentLambda
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController
import javax.inject.Inject
import app.injection2.ViewModelFactory
import pl.velvenix.wfppit.FlowDestinations
import pl.velvenix.wfppit.domain.model.Box
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.productiontest.databinding.ChangeSiteScreenBinding
import pl.velvenix.wfppit.session.SessionConfig
import app.ui.binding.ItemsRecyclerBinding
import app.ui.adapters.PaymentCardAdapter
import pl.velvenix.wfppit.ui.countries.ne.verification.nohousehold.ScreenEventHandler
import mapping.addBoxItems
import mapping.addInstruments
import pl.velvenix.wfppit.ui.teldatix.addcards.AddCardsScreen.PaymentInstrumentComparator
import java.util.ArrayList

class ChangeSiteScreen : BaseFragment() {

    @Inject
    lateinit var configuration: SessionConfig

    @Inject
    lateinit var vmFactory: ViewModelFactory<ChangeSiteScreenViewModel>
    /**
     * Assigned in onViewCreated; the callback classes read it, so using it earlier throws.
     */
    lateinit var vm: ChangeSiteScreenViewModel
    /**
     * The bindings are cleared in onDestroyView, so the !! accesses below assume a live view.
     */
    var binding: ChangeSiteScreenBinding? = null
    private var includedBinding: ItemsRecyclerBinding? = null
    var adapter: PaymentCardAdapter? = null

    private val argsLazy = navArgs<ChangeSiteScreenArgs>()

    // Items passed in the arguments are added to the state only once.
    private val initialInstruments = ArrayList<PaymentInstrument>()
    private val initialBoxes = ArrayList<Box>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ChangeSiteScreenBinding.inflate(inflater, container, false).run {
            binding = this
            // The recycler layout is bound from the same root, so both bindings point into one
            // inflated hierarchy.
            includedBinding = ItemsRecyclerBinding.bind(this.root)
            root
        }

    override fun onDestroyView() {
        super.onDestroyView()
        adapter = null
        binding = null
        includedBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val vmFactoryInitialised = vmFactory
        val navController = findNavController()
        val view = this.view
        // Using the graph's back stack entry as the ViewModelStore keeps the view model and its
        // state alive while the distribution cards graph stays on the back stack, beyond this
        // fragment's view.
        val navigationOwner = navController.getBackStackEntry(R.id.distribution_cards_navigation)
        vm = createViewModel(
            ViewModelProvider(navigationOwner.viewModelStore, vmFactoryInitialised),
            ChangeSiteScreenViewModel::class.java, navController, view
        )

        vm.refreshDistributionSites()

        binding!!.toolbar.setupWithNavController(findNavController(), appBarConfiguration())

        setupData()

        setupUI()
    }

    private fun setupData() {
        val args = argsLazy.value

        val items = args.itemsToAdd?.toList()
        val boxes = args.boxesToAdd?.toList()

        // The fragment instance and these lists outlive view recreation. The guards therefore stop
        // argument items from being added to the view model state a second time.
        if(initialInstruments.isEmpty()) {
            if(items != null) {
                vm.value = addInstruments(vm.value, items, vm.messageDisplayer)
                initialInstruments += items
            }
        }
        if(initialBoxes.isEmpty()) {
            if(boxes != null) {
                vm.value = addBoxItems(vm.value, boxes, vm.messageDisplayer)
                initialBoxes += boxes
            }
        }
    }

    private fun setupUI() {
        // Removal goes through action 0 and a tap opens instrument details; each new view gets a
        // new adapter.
        val cardAdapter = PaymentCardAdapter(null, { ChangeSiteActions(this, 0)(it) }, { InstrumentSelectionListener(this)(it) })
        cardAdapter.selectionMode = configuration.configuration.selectionMode
        adapter = cardAdapter
        includedBinding!!.itemsRecyclerView.adapter = adapter

        binding!!.apply {
            cancelBtn.setOnClickListener { vm.resetAndHide() }
            changeSiteBtn.setOnClickListener(ConfirmChangeSiteClickListener(this@ChangeSiteScreen))
        }

        binding!!.toolbar.setNavigationOnClickListener { vm.resetAndHide() }

        // Tapping the site field navigates to the flow-change destination with the current flow
        // instead of opening a drop-down.
        binding!!.distributionSitesSpinner.setOnClickListener {
            vm.navigator.navigate(FlowDestinations.ChangeFlowType(false, vm.userSessionReader.getFlow()))
        }

        // The callback is tied to this fragment's view lifecycle, and a back press resets and hides
        // through action 1 instead of leaving the screen.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressed = ChangeSiteActions(this, 1))

        // Updates from vm.data go to ScreenEventHandler created with code 19 and this fragment.
        observe(vm.data, ScreenEventHandler(19, this))

        // The cast to a (String, Bundle) function relies on ScreenContentLambda with code 14
        // accepting that result key and bundle.
        setFragmentResultListener("choose_location_request_key", ScreenContentLambda(14, this) as (String, Bundle) -> Unit)
    }
}
