/*
 * Shows a paged list of held cards and lets the user report one as lost or damaged. The
 * configuration flag useNewSendAndReceiveEndpoints picks one of two adapters: a
 * CardsHeldListAdapter fed by vm.cardsFlow, or a CardsHeldBoxAdapter fed by vm.boxesFlow.
 * onCreateView builds the binding by hand. onViewCreated then creates the view model and wires the
 * chosen adapter, its load-state handling and the refresh sources. onDestroyView drops the binding
 * and adapters, so the binding!! uses are valid only between those two callbacks.
 */
package pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld

import androidx.viewbinding.ViewBindings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import app.ui.binding.SrfCardsHeldScreenBinding
import app.callbacks.ResultCallback
import com.google.android.material.button.MaterialButton
import javax.inject.Inject
import app.ui.adapters.PagingLoadStateAdapter
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import pl.velvenix.database.dao.ComposeActionFunction
import pl.velvenix.wfppit.domain.model.Box
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.mvvm.showError
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.SessionConfig
import pl.velvenix.wfppit.ui.countries.ne.verification.nohousehold.ScreenEventHandler
import pl.velvenix.wfppit.ui.countries.td.scopecardsdistribution.TDScopecardsClickListener2
import pl.velvenix.wfppit.ui.sendreceiveflow.SRFRefreshHelper
import pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.report.ReportType
import pl.velvenix.wfppit.utils.PaymentInstrumentUtils
import pl.velvenix.wfppit.utils.PopupHelper
import app.injection2.ViewModelFactory

class SRFCardsHeldScreen : BaseFragment() {

    @Inject
    lateinit var vmFactory: ViewModelFactory<CardsHeldViewModel>

    @Inject
    lateinit var srfRefreshHelper: SRFRefreshHelper

    @Inject
    @JvmField
    var analyticsTracker: ResultCallback? = null

    /**
     * Set only in onCreateView and cleared in onDestroyView, so any binding!! outside the view
     * lifecycle throws.
     */
    var binding: SrfCardsHeldScreenBinding? = null
    /**
     * Assigned in onViewCreated; touching it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var vm: CardsHeldViewModel

    @Inject
    lateinit var configuration: SessionConfig

    /**
     * After onViewCreated, only one of adapter and pit2Adapter is non-null, chosen by the endpoint
     * flag; the other stays null.
     */
    var adapter: CardsHeldBoxAdapter? = null
    var pit2Adapter: CardsHeldListAdapter? = null
    /**
     * Set after each refresh event. In this file it is read and cleared only by the list adapter's
     * load-state listener, which scrolls to the top once the refresh finishes.
     */
    var refreshRequested = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view is not attached here (attachToRoot is false); the fragment framework adds the
        // returned root itself.
        val view = inflater.inflate(R.layout.srf_cards_held_screen, container, false)
        // Tracks the id of the view being looked up, so a missing one can be reported
        var missingId = R.id.emptyListMessage
        val emptyListMessage = ViewBindings.findChildViewById(view, R.id.emptyListMessage) as TextView?
        if (emptyListMessage != null) {
            missingId = R.id.handOverBtn
            // Each successful lookup moves missingId to the next id, so a failure reports the
            // first absent view. For example, a layout without handOverBtn leaves missingId at
            // R.id.handOverBtn.
            val handOverBtn = ViewBindings.findChildViewById(view, R.id.handOverBtn) as MaterialButton?
            if (handOverBtn != null) {
                missingId = R.id.itemsRecyclerView
                val itemsRecyclerView = ViewBindings.findChildViewById(view, R.id.itemsRecyclerView) as RecyclerView?
                if (itemsRecyclerView != null) {
                    missingId = R.id.progressBar
                    val progressBar = ViewBindings.findChildViewById(view, R.id.progressBar) as ProgressBar?
                    if (progressBar != null) {
                        missingId = R.id.swipeRefresh
                        val swipeRefresh = ViewBindings.findChildViewById(view, R.id.swipeRefresh) as SwipeRefreshLayout?
                        if (swipeRefresh != null) {
                            // Assumes the layout's root is a ConstraintLayout; any other root type
                            // throws ClassCastException here.
                            val root = view as ConstraintLayout
                            binding = SrfCardsHeldScreenBinding(
                                root,
                                emptyListMessage,
                                handOverBtn,
                                itemsRecyclerView,
                                progressBar,
                                swipeRefresh
                            )
                            return root
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. The resource name of the id still held in
        // missingId goes into the exception message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing these lets the adapters and views be collected while the fragment itself may
        // outlive its view.
        adapter = null
        pit2Adapter = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        vm = createViewModel(
            ViewModelProvider(this, vmFactory),
            CardsHeldViewModel::class.java,
            findNavController(),
            this.view
        )

        // The flag is read once per view creation, so changing it takes effect only when the view
        // is recreated.
        if (configuration.configuration.useNewSendAndReceiveEndpoints) {
            val listAdapter = CardsHeldListAdapter(
                vm,
                { anchor, item -> showReportOptions(anchor, Box(item, null, null)) },
                { item -> vm.openHandoverScanner(item.id) }
            )
            listAdapter.addLoadStateListener { combinedLoadStates ->
                val refreshStates = combinedLoadStates.refresh
                // The bar stays hidden unless refresh is Loading while the swipe is not refreshing.
                var showProgress = View.GONE
                if (refreshStates is LoadState.Loading) {
                    val swipeRefresh = binding!!.swipeRefresh
                    if (!swipeRefresh.isRefreshing) {
                        showProgress = View.VISIBLE
                    }
                }
                binding!!.progressBar.visibility = showProgress
                // This is the complement of the progress bar: at most one of the two indicators
                // is shown at a time.
                binding!!.swipeRefresh.setRefreshing(refreshStates is LoadState.Loading && binding!!.swipeRefresh.isRefreshing)
                // The empty message only changes once the source has loaded and paging has reached
                // its end; in any other state it keeps its previous visibility. With zero items at
                // that point it becomes VISIBLE.
                if (combinedLoadStates.source.refresh is LoadState.NotLoading && combinedLoadStates.append.endOfPaginationReached) {
                    binding!!.emptyListMessage.visibility =
                        if (listAdapter.itemCount < 1) View.VISIBLE else View.GONE
                }
                // The flag is cleared before scrolling, so the scroll happens once per requested
                // refresh.
                if (refreshStates is LoadState.NotLoading && refreshRequested) {
                    refreshRequested = false
                    binding!!.itemsRecyclerView.scrollToPosition(0)
                }
                // An error is both shown through messageDisplayer and passed to the tracker.
                if (refreshStates is LoadState.Error) {
                    vm.messageDisplayer.showError(refreshStates.error)
                    analyticsTracker?.onFailure(refreshStates.error)
                }
            }
            pit2Adapter = listAdapter
            // The RecyclerView gets a wrapping adapter that adds load-state header and footer
            // rows, not pit2Adapter itself.
            binding!!.itemsRecyclerView.adapter = pit2Adapter?.withLoadStateHeaderAndFooter(
                PagingLoadStateAdapter(),
                PagingLoadStateAdapter()
            )
            // repeatOnLifecycle cancels collection when the view drops below STARTED and restarts
            // it on return. collectLatest abandons a pending submitData when newer PagingData
            // arrives.
            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    vm.cardsFlow.collectLatest {
                        pit2Adapter?.submitData(it)
                    }
                }
            }
            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Refresh events from the shared helper reload the list the same way a swipe
                    // does, but also request a scroll to the top.
                    srfRefreshHelper.refreshEvents.collectLatest {
                        pit2Adapter?.refresh()

                        // Set after refresh() is called, so the listener clears it on the first
                        // NotLoading refresh state it sees afterwards.
                        refreshRequested = true
                    }
                }
            }
        } else {
            // The older path mirrors the list path: it uses boxesFlow and the same refresh events,
            // but hands load-state handling to a separate listener object.
            val boxAdapter = CardsHeldBoxAdapter(
                vm,
                { anchor, box -> showReportOptions(anchor, box) },
                ScreenEventHandler(24, this)::invoke
            )
            boxAdapter.addLoadStateListener(ComposeActionFunction(this, 27, boxAdapter)::invoke)
            adapter = boxAdapter
            binding!!.itemsRecyclerView.adapter = adapter?.withLoadStateHeaderAndFooter(
                PagingLoadStateAdapter(),
                PagingLoadStateAdapter()
            )
            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    vm.boxesFlow.collectLatest {
                        adapter?.submitData(it)
                    }
                }
            }
            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    srfRefreshHelper.refreshEvents.collectLatest {
                        adapter?.refresh()

                        refreshRequested = true
                    }
                }
            }
        }

        binding!!.handOverBtn.setOnClickListener(TDScopecardsClickListener2(this, 8))
        // Only one of the two adapters is non-null, so one reload runs. refreshRequested is not
        // set here, so a swipe does not scroll to the top.
        binding!!.swipeRefresh.setOnRefreshListener {
            pit2Adapter?.refresh()
            adapter?.refresh()
        }

    }

    /**
     * If any payment instrument in the box is an IPP, only "lost" is offered; otherwise the user
     * can choose "lost" or "damaged". An empty instrument list makes any() false, so it gets the
     * two-option popup.
     */
    fun showReportOptions(view: View, box: Box) {
        if (box.paymentInstruments.any { PaymentInstrumentUtils.isIPP(it) }) {
            // The popup only forwards the choice; the report itself is made by vm.requestReport
            // with the chosen ReportType.
            PopupHelper.showPopup(
                requireContext(), view, getString(R.string.report_as_lost),
                { vm.requestReport(box, ReportType.LOST) }
            )
        } else {
            PopupHelper.showTwoLinePopup(
                requireContext(),
                view,
                getString(R.string.report_as_lost),
                getString(R.string.report_as_damaged),
                { vm.requestReport(box, ReportType.LOST) },
                { vm.requestReport(box, ReportType.DAMAGED) },
                null,
                null
            )
        }
    }

}
