/*
 * Shows received items in a paged list that the user can refresh by swiping, add to or accept. The
 * view model lives in the navigation graph entry's store, and onResume relies on onViewCreated
 * having already created it. A configuration flag picks one of two adapters. Each adapter is fed
 * by its own paging flow and reloaded both by swipe and by events from the refresh helper. The add
 * button appears only when a permission matches the session's payment instrument subtype, and its
 * label follows the primary type.
 */
package pl.velvenix.wfppit.ui.sendreceiveflow.receivecards

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.LoadState

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import app.ui.adapters.PagingLoadStateAdapter
import app.callbacks.ResultCallback
import databinding.SrfReceiveCardsScreenBinding
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.searchbyname.SearchByNameActionHandler
import app.injection2.ViewModelFactory

import javax.inject.Inject

import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.session.SessionConfig
import pl.velvenix.wfppit.ui.sendreceiveflow.SRFRefreshHelper
import pl.velvenix.wfppit.utils.PermissionCategory
import androidx.navigation.fragment.NavHostFragment

class SRFReceiveCardsScreen : BaseFragment() {

    @Inject
    lateinit var vmFactory: ViewModelFactory<SRFReceiveCardsSharedViewModel>
    @Inject lateinit var srfRefreshHelper: SRFRefreshHelper
    @Inject lateinit var configuration: SessionConfig
    @Inject lateinit var sessionReader: AuthSessionSource

    @Inject lateinit var helper: ResultCallback

    /**
     * Set in onCreateView and cleared in onDestroyView, so callbacks that use binding? do nothing
     * once the view is gone.
     */
    var binding: SrfReceiveCardsScreenBinding? = null
    lateinit var vm: SRFReceiveCardsSharedViewModel
    var solteTiaAdapter: SRFReceiveCardsAdapter? = null
    var pagingAdapter: SRFReceivedItemsAdapter? = null
    var scrollToTopPending = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SrfReceiveCardsScreenBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    /**
     * The adapters are dropped along with the binding so the fragment keeps no references to the
     * destroyed view; onViewCreated builds new ones.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        solteTiaAdapter = null
        pagingAdapter = null
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // When nothing has been received yet, the screen loader is shown and the list state is
        // flagged so the list reloads.
        if (vm.value.receivedItems.isEmpty()) {
            vm.loader.showLoader(R.id.srfCardsScreen, false)
            vm.listState.shouldReload = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val navController = NavHostFragment.findNavController(this)
        val rootView = this.view
        // The view model is kept in the store of the srf_cards_navigation graph entry
        val viewModelStore = navController.getBackStackEntry(R.id.srf_cards_navigation).viewModelStore
        // Because the store belongs to the graph entry rather than this fragment, the same
        // instance is shared with other screens in that graph while the entry stays on the back
        // stack.
        vm = createViewModel(
            ViewModelProvider(viewModelStore, vmFactory),
            SRFReceiveCardsSharedViewModel::class.java,
            navController,
            rootView
        )

        if (configuration.configuration.pit2Enabled) {
            pagingAdapter = SRFReceivedItemsAdapter(vm, configuration.configuration.allowReturn)
            // The adapter is wrapped with load-state rows above and below the items, and the
            // recycler view gets the combined adapter.
            binding!!.itemsRecyclerView.adapter = pagingAdapter?.withLoadStateHeaderAndFooter(
                header = PagingLoadStateAdapter(),
                footer = PagingLoadStateAdapter(),
            )
            binding!!.swipeRefresh.setOnRefreshListener {
                pagingAdapter?.refresh()
            }
            // The swipe indicator stops once the refresh is no longer loading.
            pagingAdapter?.addLoadStateListener {
                if (it.refresh !is LoadState.Loading) binding?.swipeRefresh?.isRefreshing = false
            }
            // repeatOnLifecycle stops collecting when the view drops below STARTED and resumes
            // when it starts again; collectLatest abandons a pending submit when newer paging data
            // arrives.
            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    vm.pit2PagingData.collectLatest {
                        pagingAdapter?.submitData(it)
                    }
                }
            }
            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Each refresh event reloads the paged list and sets scrollToTopPending.
                    srfRefreshHelper.refreshEvents.collectLatest {
                        pagingAdapter?.refresh()
                        scrollToTopPending = true
                    }
                }
            }
        } else {
            // Used when pit2Enabled is off; it reads vm.pagingData instead of vm.pit2PagingData.
            solteTiaAdapter = SRFReceiveCardsAdapter(vm, configuration.configuration.allowReturn)
            binding!!.itemsRecyclerView.adapter = solteTiaAdapter?.withLoadStateHeaderAndFooter(
                header = PagingLoadStateAdapter(),
                footer = PagingLoadStateAdapter()
            )
            binding!!.swipeRefresh.setOnRefreshListener {
                solteTiaAdapter?.refresh()
            }
            // Load-state changes go to the handler's invoke, which is built with this fragment and
            // the adapter.
            solteTiaAdapter?.addLoadStateListener(SearchByNameActionHandler(this, 6, solteTiaAdapter)::invoke)
            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    vm.pagingData.collectLatest {
                        solteTiaAdapter?.submitData(it)
                    }
                }
            }
            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    srfRefreshHelper.refreshEvents.collectLatest {
                        solteTiaAdapter?.refresh()
                        scrollToTopPending = true
                    }
                }
            }
        }

        val subType = sessionReader.getPaymentInstrumentSubType()
        // The button is shown only if some permission has a non-null value with category ATO whose
        // supported subtypes equal the session's subtype; an entry with a null value counts as no
        // match.
        val isButtonVisible = sessionReader.getPermissions().let{
            it.isNotEmpty() && it.any { it.valueOrNull()?.let { permission ->
                permission.getCategory() == PermissionCategory.ATO && permission.getSupportedSubTypes() == subType
            } ?: kotlin.run { false } }
        }

        binding!!.addCardsBtn.visibility = if (isButtonVisible) View.VISIBLE else View.GONE

        // Button label depends on the primary instrument type
        when (configuration.resolvePrimaryType().ordinal) {
            // The match is on the enum constant's position, so reordering the enum's constants
            // changes which label is shown.
            4 -> binding!!.addCardsBtn.setText(R.string.add_vouchers)
            5 -> binding!!.addCardsBtn.setText(R.string.add_tokens)
            else -> binding!!.addCardsBtn.setText(R.string.add)
        }

        binding!!.addCardsBtn.setOnClickListener {
            // The loader is shown before the view model handles the click.
            vm.loader.showLoader(R.id.srfCardsScreen, true)
            vm.handleCreateItemsClick()
        }
        // Accepting is handled entirely by the view model; this screen does not show a loader for
        // it.
        binding!!.acceptCardsBtn.setOnClickListener {
            vm.handleAcceptClick()
        }
    }
}
