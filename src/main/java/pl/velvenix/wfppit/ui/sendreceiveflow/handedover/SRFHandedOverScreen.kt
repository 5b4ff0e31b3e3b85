package pl.velvenix.wfppit.ui.sendreceiveflow.handedover

import androidx.viewbinding.ViewBindings

import adapters.PagingLoadStateAdapter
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
import androidx.lifecycle.q0_2
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.binding.SelectCollectorBinding
import com.google.android.gms.internal.mlkit_vision_common.wa_2
import component.ApiComponent
import app.injection2.ViewModelFactory
import javax.inject.Inject
import kotlin.jvm.internal.a_2
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.navigation.NavigationHost
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.main.NavigationProvider
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.SessionConfig
import pl.velvenix.wfppit.ui.countries.ne.verification.nohousehold.ScreenEventHandler
import pl.velvenix.wfppit.ui.countries.ss.pridatia.documentscanner.ScreenCallbackDispatcher
import pl.velvenix.wfppit.ui.countries.template.verification.bankcards.cardverification.VerificationEventHandler
import pl.velvenix.wfppit.ui.teldatix.cards.fordistribution.changesite.scanner.SiteChangeRefreshListener
import pl.velvenix.wfppit.ui.sendreceiveflow.SRFRefreshHelper
import service.ScreenService

class SRFHandedOverScreen : BaseFragment() {
    @Inject
    lateinit var vmFactory: ViewModelFactory<SRFHandedOverSharedViewModel>

    @Inject
    lateinit var srfRefreshHelper: SRFRefreshHelper

    @Inject
    lateinit var configuration: SessionConfig

    @Inject
    lateinit var screenService: ScreenService

    /**
     * Non-null only between onCreateView and onDestroyView; the binding!! calls in onViewCreated
     * depend on that window.
     */
    var binding: SelectCollectorBinding? = null
    lateinit var vm: SRFHandedOverSharedViewModel
    var adapter: HandedOverBoxAdapter? = null
    var pagingAdapter: HandedOverItemsAdapter? = null

    /**
     * Starts false and is set to true only by the refresh-event collectors below; nothing here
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
                val loaderOverlay = ViewBindings.findChildViewById(view, R.id.loaderOverlay)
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
                                // The layout root must be a ConstraintLayout; any other root type
                                // makes this cast throw a ClassCastException.
                                val root = view as ConstraintLayout
                                binding = SelectCollectorBinding(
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
        // Reporting the resource name instead of the raw integer id makes the failure readable.
        // Reaching here means one required child view is absent from the inflated layout.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * The fragment instance can outlive its view, so view-bound objects are dropped here to avoid
     * holding the destroyed view hierarchy. The collectors use safe calls, so they do nothing once
     * the adapters are null.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        adapter = null
        pagingAdapter = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val factory = vmFactory
        val navigationController = ApiComponent.of(this)
        val rootView = this.view
        // The view model is shared through the SRF cards navigation graph
        val navigationHost = lazy(NavigationProvider(this, R.id.srf_cards_navigation)).value as NavigationHost
        vm = a_2.h(
            q0_2(navigationHost.viewModelStore, factory, 0),
            SRFHandedOverSharedViewModel::class.java,
            navigationController,
            rootView,
        ) as SRFHandedOverSharedViewModel

        // Exactly one of the two adapters is created, depending on this flag. The legacy branch
        // lists items without search; the other branch lists boxes and filters them through the
        // search field.
        if (configuration.configuration.srfLegacyUI) {
            pagingAdapter = HandedOverItemsAdapter(vm)
                .apply { t(ScreenLoadStateHandler(this@SRFHandedOverScreen, this)) }
            binding!!.itemsRecyclerView.adapter = pagingAdapter?.x(
                PagingLoadStateAdapter(),
                PagingLoadStateAdapter(),
            )

            binding!!.swipeRefresh.setOnRefreshListener(
                SiteChangeRefreshListener(4, this)
            )

            observe(vm.data, ScreenEventHandler(27, this))

            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.DESTROYED) {
                    // collectLatest cancels handling of an earlier emission when a newer one
                    // arrives, so only the most recent data reaches the adapter.
                    vm.handedOverItems.collectLatest {
                        pagingAdapter?.w(it)
                    }
                }
            }

            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.DESTROYED) {
                    // Each refresh event is forwarded to the adapter currently shown, then the
                    // fragment is marked as refreshed.
                    srfRefreshHelper.refreshEvents.collectLatest {
                        pagingAdapter?.v()
                        refreshed = true
                    }
                }
            }

            // The legacy list has no text watcher attached, so the search field is hidden rather
            // than left as an input that does nothing.
            binding!!.searchEditText.isVisible = false
        } else {
            // The watcher is attached before the adapter is created, so typing can begin as soon
            // as the view appears.
            binding!!.searchEditText.addTextChangedListener(SearchBoxTextWatcher(this))
            adapter = HandedOverBoxAdapter(vm)
                .apply { t(HandedOverLoadStateHandler(binding!!, this@apply, this@SRFHandedOverScreen)) }
            binding!!.itemsRecyclerView.adapter = adapter!!.x(
                PagingLoadStateAdapter(),
                PagingLoadStateAdapter(),
            )

            binding!!.swipeRefresh.setOnRefreshListener(
                ScreenCallbackDispatcher(8, this)
            )

            observe(vm.data, VerificationEventHandler(16, this))

            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.DESTROYED) {
                    vm.handedOverBoxes.collectLatest {
                        adapter?.w(it)
                    }
                }
            }

            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.DESTROYED) {
                    srfRefreshHelper.refreshEvents.collectLatest {
                        adapter?.v()
                        refreshed = true
                    }
                }
            }
        }
    }
}
