package pl.velvenix.wfppit.ui.teldatix.cards.distributed

import androidx.viewbinding.ViewBindings

import app.ui.adapters.PagedPaymentInstrumentAdapter
import adapters.PagingLoadStateAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.q0_2
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.gms.internal.mlkit_vision_common.h7_2
import com.google.android.gms.internal.mlkit_vision_common.wa_2
import com.google.android.material.button.MaterialButton
import app.navigation.r_2
import eb.i_2
import app.injection2.ViewModelFactory
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlin.jvm.internal.a_2
import pl.velvenix.database.dao.CallbackDispatcher
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.main.LocaleHelper
import pl.velvenix.wfppit.main.NavigationProvider
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.ui.common.customviews.KeyValueInfoView
import pl.velvenix.wfppit.ui.common.customviews.TodaysDistributionsInfoView
import pl.velvenix.wfppit.ui.countries.ss.pridatia.documentscanner.ScreenRefreshListener
import pl.velvenix.wfppit.ui.countries.template.verification.bankcards.cardverification.ScreenCallbackDispatcher
import pl.velvenix.wfppit.ui.countries.template.verification.bankcards.noidentity.NoIdentityDigitsAction
import pl.velvenix.wfppit.ui.countries.td.scopecardsdistribution.TDScopecardsClickListener2
import pl.velvenix.wfppit.ui.teldatix.cards.CardsScreenViewModel

/**
 * Fragment showing the paged list of distributed items, backed by CardsScreenViewModel.
 */
class DistributedScreen : BaseFragment() {
    @Inject lateinit var vmFactory: ViewModelFactory<CardsScreenViewModel>
    @Inject lateinit var localeHelper: LocaleHelper
    @Inject var sessionManager: AuthSessionSource? = null
    /**
     * Set only between onCreateView and onDestroyView. Outside that window it is null.
     */
    private var binding: h7_2? = null
    private var adapter: PagedPaymentInstrumentAdapter? = null
    private lateinit var vm: CardsScreenViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view=  inflater.inflate(R.layout.distributed_screen, container, false)
        // Id of the required child view checked last, reported if it is missing
        var missingId = R.id.cancelDistributeBtn
        // Each successful lookup moves missingId to the next view before looking it up. If, say,
        // emptyListMessage is absent, the exception names that id and no later one.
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
                                    // The layout root is cast to ConstraintLayout, so a layout
                                    // with a different root type fails here with a
                                    // ClassCastException.
                                    return (view as ConstraintLayout).also {
                                        binding = h7_2(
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
        // Reached only when one of the required views is null. No partial binding is ever stored.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping both references lets the views and the adapter be released while the fragment
        // itself stays alive, for example on the back stack.
        binding = null
        adapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val factory = vmFactory
        val navController = i_2.q(this)
        val rootView = this.view
        // View model store of the distribution cards navigation graph
        val viewModelStore = (lazy(NavigationProvider(this, R.id.distribution_cards_navigation)).value as r_2).w()
        vm = a_2.h(q0_2(viewModelStore, factory, 0), CardsScreenViewModel::class.java, navController, rootView) as CardsScreenViewModel
        adapter = PagedPaymentInstrumentAdapter(ScreenCallbackDispatcher(7, this), localeHelper.currentLanguage()).also {
            it.t(CallbackDispatcher(this@DistributedScreen, 26, it))
        }

        (binding!!.d as RecyclerView).adapter = adapter?.withLoadStateHeaderAndFooter(PagingLoadStateAdapter(), PagingLoadStateAdapter())
        observe(vm.data, NoIdentityDigitsAction(5, this))
        lifecycleScope.launch {
            // Collection stops when the lifecycle drops below STARTED and restarts when it
            // returns.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // collectLatest cancels a submitData still in progress when newer paging data
                // arrives, so only the latest data is shown.
                vm.distributedItems.collectLatest {
                    adapter?.submitData(it)
                }
            }
        }
        (binding!!.a as MaterialButton).setOnClickListener(TDScopecardsClickListener2(this, 3))
        (binding!!.f as SwipeRefreshLayout).setOnRefreshListener(ScreenRefreshListener(6, this))
    }
}
