/*
 * Shows a paged list of distributed instruments together with distribution counters. It uses a
 * CardsScreenViewModel that is shared across the distribution cards navigation graph. onCreateView
 * inflates the layout and builds the binding by hand. onViewCreated then creates the view model
 * and wires a paging adapter whose load states drive the progress bar and the empty message. It
 * also renders each data update into the info views and streams paged items into the adapter while
 * the view is started. binding and adapter exist only between onCreateView and onDestroyView, and
 * every listener here relies on that.
 */
package pl.velvenix.wfppit.ui.teldatix.cards.distributed

import androidx.viewbinding.ViewBindings

import app.ui.adapters.PagedPaymentInstrumentAdapter
import app.ui.adapters.PagingLoadStateAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.button.MaterialButton
import databinding.DistributedScreenBinding
import functional.ValueCallback
import app.injection2.ViewModelFactory
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.joda.time.LocalDateTime
import java.util.Locale
import pl.velvenix.wfppit.FlowDestinations
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.main.LocaleHelper
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.ui.common.customviews.KeyValueInfoView
import pl.velvenix.wfppit.ui.common.customviews.TodaysDistributionsInfoView
import pl.velvenix.wfppit.ui.teldatix.cards.CardsScreenViewModel
import pl.velvenix.wfppit.utils.shortDateFormatter

class DistributedScreen : BaseFragment() {
    @Inject lateinit var vmFactory: ViewModelFactory<CardsScreenViewModel>
    @Inject lateinit var localeHelper: LocaleHelper
    @Inject var sessionManager: AuthSessionSource? = null
    /**
     * Set in onCreateView and cleared in onDestroyView. The callbacks below read it with !!, which
     * holds only while the view exists.
     */
    internal var binding: DistributedScreenBinding? = null
    private var adapter: PagedPaymentInstrumentAdapter? = null
    /**
     * Assigned in onViewCreated; any read before that throws.
     */
    lateinit var vm: CardsScreenViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The container supplies layout parameters only; the fragment attaches the returned view
        // itself.
        val view=  inflater.inflate(R.layout.distributed_screen, container, false)
        // Id of the required child view checked last, reported if it is missing
        var missingId = R.id.cancelDistributeBtn
        // Each required view is looked up in turn. The first null skips all later lookups and
        // falls through to the throw, with missingId naming that view.
        val cancelDistributeBtn = ViewBindings.findChildViewById(view, R.id.cancelDistributeBtn) as MaterialButton?
        if (cancelDistributeBtn != null) {
            missingId = R.id.distributionSiteNameView
            val distributionSiteNameView = ViewBindings.findChildViewById(view, R.id.distributionSiteNameView) as KeyValueInfoView?
            if (distributionSiteNameView != null) {
                missingId = R.id.emptyListMessage
                val emptyList = ViewBindings.findChildViewById(view, R.id.emptyListMessage) as TextView?
                if (emptyList != null) {
                    missingId = R.id.itemsRecyclerView
                    val itemsRecyclerView = ViewBindings.findChildViewById(view, R.id.itemsRecyclerView) as RecyclerView?
                    if (itemsRecyclerView != null) {
                        missingId = R.id.progressBar
                        val progressBar = ViewBindings.findChildViewById(view, R.id.progressBar) as ProgressBar?
                        if (progressBar != null) {
                            missingId = R.id.swipeRefresh
                            val swipeRefresh = ViewBindings.findChildViewById(view, R.id.swipeRefresh) as SwipeRefreshLayout?
                            if (swipeRefresh != null) {
                                missingId = R.id.todaysDistributionsInfoView
                                val topInfoView = ViewBindings.findChildViewById(view, R.id.todaysDistributionsInfoView) as TodaysDistributionsInfoView?
                                if (topInfoView != null) {
                                    // The root must be a ConstraintLayout; any other root type
                                    // throws ClassCastException here.
                                    return (view as ConstraintLayout).also {
                                        binding = DistributedScreenBinding(
                                            it,
                                            cancelDistributeBtn,
                                            distributionSiteNameView,
                                            emptyList,
                                            itemsRecyclerView,
                                            progressBar,
                                            swipeRefresh,
                                            topInfoView
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the id into a readable
        // resource name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing both lets the view hierarchy go. The view model lives on in the graph's store.
        binding = null
        adapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val factory = vmFactory
        val navController = findNavController()
        val rootView = this.view
        // View model store of the distribution cards navigation graph
        val viewModelStore = lazy { findNavController().getBackStackEntry(R.id.distribution_cards_navigation) }.value.viewModelStore
        // Scoping the view model to the graph's back-stack entry gives every screen in that graph
        // the same instance. getBackStackEntry throws if the graph is not on the back stack.
        vm = createViewModel(ViewModelProvider(viewModelStore, factory), CardsScreenViewModel::class.java, navController, rootView)
        // A tap on a card opens its details.
        adapter = PagedPaymentInstrumentAdapter(ValueCallback { vm.navigator.navigate(FlowDestinations.InstrumentDetails(it)) },
            localeHelper.currentLocale()).also {
            // The progress bar shows for a refresh load only while the swipe spinner is not
            // already showing.
            it.addLoadStateListener { loadState ->
                (binding!!.progressBar as ProgressBar).visibility =
                    if (loadState.refresh is LoadState.Loading &&
                        !(binding!!.swipeRefresh as SwipeRefreshLayout).isRefreshing
                    ) View.VISIBLE else View.GONE
                // The empty message changes only after the source has loaded and no further pages
                // follow. For example, 0 items shows it and 3 items hide it. Until then it keeps
                // its last visibility.
                if (loadState.source.refresh is LoadState.NotLoading && loadState.append.endOfPaginationReached) {
                    (binding!!.emptyListMessage as TextView).visibility =
                        if (it.itemCount >= 1) View.GONE else View.VISIBLE
                }
            }
        }

        (binding!!.itemsRecyclerView as RecyclerView).adapter = adapter?.withLoadStateHeaderAndFooter(PagingLoadStateAdapter(), PagingLoadStateAdapter())
        // Runs for each state emitted by vm.data and rewrites the info views from that state.
        observe(vm.data) { data ->
            (binding!!.swipeRefresh as SwipeRefreshLayout).isRefreshing = data.isLoading
            val infoView = binding!!.todaysDistributionsInfoView as TodaysDistributionsInfoView
            val deviceDistributions: String = data.localDistributionsCount.toString()
            val remoteDistributions: String = data.remoteDistributionsCount.toString()
            val language: String = localeHelper.currentLocale()
            // The date is the device's current time at each update, printed in the language that
            // localeHelper returns.
            infoView.binding.todayDistributionDateLabel.text = shortDateFormatter.withLocale(Locale(language)).print(LocalDateTime())
            infoView.binding.deviceDistributionsValue.text = deviceDistributions
            // The plural form is chosen from the device count. Text that fails to parse falls
            // back to the form for 1.
            infoView.binding.actionsLabel.text =
                infoView.resources.getQuantityString(R.plurals.actions, deviceDistributions.toIntOrNull() ?: 1)
            infoView.binding.distributionSiteDistributionsValue.text = remoteDistributions
            // The counters' quantity group is hidden on every update of this screen.
            infoView.binding.countersQuantityValueGroup.visibility = View.GONE
            // A null site name leaves the view as it was, so this code never hides it.
            data.currentDistributionSiteName?.let { siteName ->
                (binding!!.distributionSiteNameView as KeyValueInfoView).setLabelAndValue(R.string.distribution_site_label, siteName)
                (binding!!.distributionSiteNameView as KeyValueInfoView).visibility = View.VISIBLE
            }
        }
        // repeatOnLifecycle stops collecting when the view drops below STARTED and starts again
        // when it returns. collectLatest drops an unfinished submitData when newer PagingData
        // arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                vm.distributedItems.collectLatest {
                    adapter?.submitData(it)
                }
            }
        }
        (binding!!.cancelDistributeBtn as MaterialButton).setOnClickListener {
            // Cancelling starts from the primary steps given by distributionScannersNavProvider.
            // It goes through the same navigator that item taps use.
            vm.navigator.navigate(vm.distributionScannersNavProvider.getPrimarySteps())
        }
        // A pull syncs the site; the spinner follows the view model's loading flag.
        (binding!!.swipeRefresh as SwipeRefreshLayout).setOnRefreshListener { vm.performSync() }
    }
}
