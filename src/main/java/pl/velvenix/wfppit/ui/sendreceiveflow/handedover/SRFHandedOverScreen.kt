/*
 * Shows handed-over entries in a paged list and picks one of two setups from a session
 * configuration flag. onCreateView inflates the layout and builds the binding by hand, throwing if
 * any required child view is absent. onViewCreated gets a view model scoped to a navigation
 * back-stack entry and then wires the adapter, swipe-to-refresh, state observation and two
 * coroutine collectors. The legacy setup pages items and hides the search box; the other pages
 * boxes and watches the search text. Refresh events from the shared helper refresh whichever
 * adapter exists and set the refreshed flag.
 */
package pl.velvenix.wfppit.ui.sendreceiveflow.handedover

import androidx.viewbinding.ViewBindings

import app.ui.adapters.PagingLoadStateAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.navigation.fragment.findNavController
import app.callbacks.ResultCallback
import app.ui.binding.SrfHandedOverScreenBinding
import app.injection2.ViewModelFactory
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.SessionConfig
import pl.velvenix.wfppit.ui.sendreceiveflow.SRFRefreshHelper
import pl.velvenix.wfppit.ui.countries.ne.verification.nohousehold.ScreenEventHandler

class SRFHandedOverScreen : BaseFragment() {
    @Inject
    lateinit var vmFactory: ViewModelFactory<SRFHandedOverSharedViewModel>

    @Inject
    lateinit var srfRefreshHelper: SRFRefreshHelper

    @Inject
    lateinit var configuration: SessionConfig

    @Inject
    lateinit var logRelay: ResultCallback

    /**
     * Non-null only between onCreateView and onDestroyView; every use below dereferences it with
     * !!, so those uses must stay inside the view lifecycle.
     */
    var binding: SrfHandedOverScreenBinding? = null
    /**
     * Assigned in onViewCreated; reading it earlier throws.
     */
    lateinit var vm: SRFHandedOverSharedViewModel
    /**
     * Only one of the two adapters is created per view, chosen by srfLegacyUI; the other stays
     * null, which is why the refresh lambdas use ?.
     */
    var adapter: HandedOverBoxAdapter? = null
    var pagingAdapter: HandedOverItemsAdapter? = null

    /**
     * Set to true each time a refresh event is handled, in either branch; nothing in this class
     * resets it.
     */
    var refreshed = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.srf_handed_over_screen, container, false)
        // Look up every required child view; the first one that is missing is reported by its id
        var missingId = R.id.emptyListMessage
        val emptyListMessage = ViewBindings.findChildViewById(view, R.id.emptyListMessage) as TextView?
        if (emptyListMessage != null) {
            missingId = R.id.itemsRecyclerView
            val itemsRecyclerView = ViewBindings.findChildViewById(view, R.id.itemsRecyclerView) as RecyclerView?
            if (itemsRecyclerView != null) {
                missingId = R.id.loaderOverlay
                val loaderOverlay = ViewBindings.findChildViewById<View>(view, R.id.loaderOverlay)
                if (loaderOverlay != null) {
                    missingId = R.id.progressBar
                    val progressBar = ViewBindings.findChildViewById(view, R.id.progressBar) as ProgressBar?
                    if (progressBar != null) {
                        missingId = R.id.searchEditText
                        val searchEditText = ViewBindings.findChildViewById(view, R.id.searchEditText) as AutoCompleteTextView?
                        if (searchEditText != null) {
                            missingId = R.id.swipeRefresh
                            val swipeRefresh = ViewBindings.findChildViewById(view, R.id.swipeRefresh) as SwipeRefreshLayout?
                            if (swipeRefresh != null) {
                                // The layout root must be a ConstraintLayout, or this cast throws
                                // ClassCastException.
                                val root = view as ConstraintLayout
                                binding = SrfHandedOverScreenBinding(
                                    root,
                                    emptyListMessage,
                                    itemsRecyclerView,
                                    loaderOverlay,
                                    progressBar,
                                    searchEditText,
                                    swipeRefresh,
                                )
                                return root
                            }
                        }
                    }
                }
            }
        }
        // getResourceName yields the full resource name rather than the raw integer, so the
        // message says which view is absent.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared together with the binding; onViewCreated builds fresh adapters for the next
        // view.
        adapter = null
        pagingAdapter = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is shared through the SRF cards navigation graph
        vm = createViewModel(
            ViewModelProvider(findNavController().getBackStackEntry(R.id.srf_cards_navigation), vmFactory),
            SRFHandedOverSharedViewModel::class.java,
            findNavController(),
            this.view,
        )

        // True selects item paging with HandedOverItemsAdapter and no search box; false selects
        // box paging with HandedOverBoxAdapter and a search box.
        if (configuration.configuration.srfLegacyUI) {
            pagingAdapter = HandedOverItemsAdapter(vm)
                .apply { addLoadStateListener(ScreenLoadStateHandler(this@SRFHandedOverScreen, this)) }
            // Wraps the paging adapter in a ConcatAdapter with load-state rows above and below the
            // list.
            binding!!.itemsRecyclerView.adapter = pagingAdapter?.withLoadStateHeaderAndFooter(
                PagingLoadStateAdapter(),
                PagingLoadStateAdapter(),
            )

            binding!!.swipeRefresh.setOnRefreshListener { pagingAdapter?.refresh() }

            // Here the view-model state goes to ScreenEventHandler instead of the inline
            // visibility updates used in the other branch.
            observe(vm.data, ScreenEventHandler(27, this))

            // repeatOnLifecycle stops collecting when the view drops below STARTED and restarts on
            // return; collectLatest drops an unfinished submitData when newer PagingData arrives.
            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    vm.handedOverItems.collectLatest {
                        pagingAdapter?.submitData(it)
                    }
                }
            }

            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // External refresh requests reload the paged list just as a swipe does.
                    srfRefreshHelper.refreshEvents.collectLatest {
                        pagingAdapter?.refresh()
                        refreshed = true
                    }
                }
            }

            // In this setup the search box stays hidden whatever the state says.
            binding!!.searchEditText.isVisible = false
        } else {
            // Search text changes go to SearchBoxTextWatcher, which is given this fragment.
            binding!!.searchEditText.addTextChangedListener(SearchBoxTextWatcher(this))
            adapter = HandedOverBoxAdapter(vm)
                .apply { addLoadStateListener(HandedOverLoadStateHandler(binding!!, this@apply, this@SRFHandedOverScreen)) }
            binding!!.itemsRecyclerView.adapter = adapter!!.withLoadStateHeaderAndFooter(
                PagingLoadStateAdapter(),
                PagingLoadStateAdapter(),
            )

            binding!!.swipeRefresh.setOnRefreshListener { adapter?.refresh() }

            observe(vm.data) {
                // GONE removes the progress bar from layout; the overlay follows the
                // cancel-handover loading state separately, and search visibility follows state.
                binding!!.progressBar.visibility = if (it.isLoading) View.VISIBLE else View.GONE
                binding!!.loaderOverlay.isVisible = it.isCancelHandoverLoading
                binding!!.searchEditText.isVisible = it.isSearchBarVisible
            }

            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Same lifecycle-bound collection as the legacy branch, but fed from the box
                    // paging flow.
                    vm.handedOverBoxes.collectLatest {
                        adapter?.submitData(it)
                    }
                }
            }

            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Same as the legacy branch, but refreshes the box adapter.
                    srfRefreshHelper.refreshEvents.collectLatest {
                        adapter?.refresh()
                        refreshed = true
                    }
                }
            }
        }
    }
}
