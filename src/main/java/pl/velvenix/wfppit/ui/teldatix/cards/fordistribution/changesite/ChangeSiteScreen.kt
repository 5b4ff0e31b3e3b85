package pl.velvenix.wfppit.ui.teldatix.cards.fordistribution.changesite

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
import pl.velvenix.wfppit.domain.model.Box
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.main.BaseFragment
import app.navigation.NavigationHost
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.productiontest.databinding.ChangeSiteScreenBinding
import pl.velvenix.wfppit.session.SessionConfig
import app.ui.binding.ItemsRecyclerBinding
import app.ui.adapters.PaymentCardAdapter
import mapping.addBoxItems
import mapping.addInstruments
import pl.velvenix.wfppit.ui.countries.ne.verification.nohousehold.ScreenEventHandler
import pl.velvenix.wfppit.ui.countries.ng.distribution.DistributionClickHandler
import pl.velvenix.wfppit.ui.countries.td.scopecardsdistribution.ScreenClickListener
import pl.velvenix.wfppit.ui.countries.td.scopecardsdistribution.TDScopecardsClickListener2
import pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.duplicateidselection.ScreenContentLambda
import java.util.ArrayList

class ChangeSiteScreen : BaseFragment() {

    @Inject
    lateinit var configuration: SessionConfig

    @Inject
    lateinit var vmFactory: ViewModelFactory<ChangeSiteScreenViewModel>
    lateinit var vm: ChangeSiteScreenViewModel
    private var binding: ChangeSiteScreenBinding? = null
    private var includedBinding: ItemsRecyclerBinding? = null
    private var adapter: PaymentCardAdapter? = null

    private val argsLazy = navArgs<ChangeSiteScreenArgs>()

    // Items passed in the arguments are added to the state only once.
    private val initialInstruments = ArrayList<PaymentInstrument>()
    private val initialBoxes = ArrayList<Box>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ChangeSiteScreenBinding.inflate(inflater, container, false).run {
            binding = this
            includedBinding = ItemsRecyclerBinding.bind(this.root)
            root
        }

    override fun onDestroyView() {
        super.onDestroyView()
        adapter = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val vmFactoryInitialised = vmFactory
        val navController = findNavController()
        val view = this.view
        // The view model comes from navigationOwner's store, keyed to
        // R.id.distribution_cards_navigation, not from this fragment, so its state is kept when
        // the view is torn down and recreated.
        val navigationOwner by lazy(NavigationHost(this, R.id.distribution_cards_navigation))
        vm = createViewModel(
            ViewModelProvider(navigationOwner.viewModelStore, vmFactoryInitialised),
            ChangeSiteScreenViewModel::class.java, navController, view
        )

        // This runs again on every view creation and is asynchronous, so the site list may still
        // be the old one when setupUI runs.
        vm.refreshDistributionSites()

        // binding is only non-null between onCreateView and onDestroyView, so every binding!! here
        // must stay inside that window.
        binding!!.toolbar.setupWithNavController(findNavController(), appBarConfiguration())

        setupData()

        setupUI()
    }

    private fun setupData() {
        val args = argsLazy.value

        val items = args.items?.toList()
        val boxes = args.boxes?.toList()

        // Fields of the fragment outlive its view, so this guard stops the arguments being added
        // to vm.state a second time when onViewCreated runs again. An empty argument list leaves
        // the guard open, and the next view creation adds nothing again.
        if(initialInstruments.isEmpty()) {
            if(items != null) {
                vm.state = addInstruments(vm.state, items, vm.messageDisplayer)
                initialInstruments += items
            }
        }
        if(initialBoxes.isEmpty()) {
            if(boxes != null) {
                vm.state = addBoxItems(vm.state, boxes, vm.messageDisplayer)
                initialBoxes += boxes
            }
        }
    }

    private fun setupUI() {
        val cardAdapter = PaymentCardAdapter(null, ChangeSiteActions(this, 0), InstrumentSelectionListener(this))
        // The selection mode is read from the session configuration each time the view is built.
        cardAdapter.selectionMode = configuration.configuration.multiSelectionMode
        adapter = cardAdapter
        includedBinding!!.itemsRecyclerView.adapter = adapter

        binding!!.apply {
            cancelBtn.setOnClickListener(ScreenClickListener(this@ChangeSiteScreen, 7))
            changeSiteBtn.setOnClickListener(ConfirmChangeSiteClickListener(this@ChangeSiteScreen))
        }

        binding!!.toolbar.setNavigationOnClickListener(DistributionClickHandler(12, this))

        binding!!.distributionSitesSpinner.setOnClickListener(TDScopecardsClickListener2(this, 5))

        // The callback is tied to this fragment's lifecycle, and a back press resets and hides
        // through action 1 instead of leaving the screen.
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressed = ChangeSiteActions(this, 1))

        observe(vm.data, ScreenEventHandler(19, this))

        // The location chooser returns its result under this key, and it must match the key used
        // by the sender.
        setFragmentResultListener("choose_location_request_key", ScreenContentLambda(14, this))
    }
}
