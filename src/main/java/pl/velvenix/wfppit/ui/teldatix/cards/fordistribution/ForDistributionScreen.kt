/*
 * Shows the forDistributionBoxes paging stream as a list backed by a CardsScreenViewModel scoped
 * to the distribution_cards_navigation back stack entry. onCreateView builds the view binding and
 * checks every required child. onViewCreated then obtains the view model, creates the adapter with
 * its load-state listener, sets the add button label, and starts collecting the paging data into
 * the adapter. Two sources drive the loading feedback: the view model's isLoading controls the
 * progress bar, while Paging's refresh state controls the swipe spinner and the empty message.
 * Binding and adapter exist only between onCreateView and onDestroyView.
 */
package pl.velvenix.wfppit.ui.teldatix.cards.fordistribution

import androidx.viewbinding.ViewBindings

import app.ui.adapters.PagingLoadStateAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.button.MaterialButton
import databinding.ForDistributionScreenBinding
import app.injection2.ViewModelFactory
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import pl.velvenix.wfppit.domain.model.PaymentInstrumentType
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.session.SessionConfig
import pl.velvenix.wfppit.ui.common.customviews.KeyValueInfoView
import pl.velvenix.wfppit.ui.teldatix.cards.CardsScreenViewModel

class ForDistributionScreen : BaseFragment() {

    @Inject
    lateinit var vmFactory: ViewModelFactory<CardsScreenViewModel>

    @Inject
    lateinit var sessionManager: AuthSessionSource

    /**
     * Read once in onViewCreated to choose the add button's label.
     */
    @Inject
    lateinit var configuration: SessionConfig

    /**
     * onCreateView sets this and onDestroyView clears it, so it is null whenever no view exists,
     * which is why the callbacks use binding?.
     */
    var binding: ForDistributionScreenBinding? = null
    /**
     * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var vm: CardsScreenViewModel
    /**
     * This has the same lifetime as binding and is null after onDestroyView, so the refresh and
     * collection paths call it with ?.
     */
    var adapter: ForDistributionCardsAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.for_distribution_screen, container, false)
        // missingId tracks the id being looked up, so the exception reports the first absent child
        // in the order checked, from addCardsBtn through swipeRefresh.
        var missingId = R.id.addCardsBtn
        val addCardsBtn = ViewBindings.findChildViewById(view, R.id.addCardsBtn) as MaterialButton?
        if (addCardsBtn != null) {
            missingId = R.id.changeSiteBtn
            val changeSiteBtn = ViewBindings.findChildViewById(view, R.id.changeSiteBtn) as MaterialButton?
            if (changeSiteBtn != null) {
                missingId = R.id.distributionSiteNameView
                val distributionSiteNameView =
                    ViewBindings.findChildViewById(view, R.id.distributionSiteNameView) as KeyValueInfoView?
                if (distributionSiteNameView != null) {
                    missingId = R.id.emptyListMessage
                    val emptyListMessage = ViewBindings.findChildViewById(view, R.id.emptyListMessage) as TextView?
                    if (emptyListMessage != null) {
                        missingId = R.id.itemsRecyclerView
                        val itemsRecyclerView = ViewBindings.findChildViewById(view, R.id.itemsRecyclerView) as RecyclerView?
                        if (itemsRecyclerView != null) {
                            missingId = R.id.progressBar
                            val progressBar = ViewBindings.findChildViewById(view, R.id.progressBar) as ProgressBar?
                            if (progressBar != null) {
                                missingId = R.id.swipeRefresh
                                val swipeRefresh = ViewBindings.findChildViewById(view, R.id.swipeRefresh) as SwipeRefreshLayout?
                                if (swipeRefresh != null) {
                                    val root = view as ConstraintLayout
                                    binding = ForDistributionScreenBinding(
                                        root,
                                        addCardsBtn,
                                        changeSiteBtn,
                                        distributionSiteNameView,
                                        emptyListMessage,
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
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Dropping both references lets the view hierarchy and the adapter be released while the
     * fragment instance outlives its view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        adapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val factory = vmFactory
        val navController = findNavController()
        val fragmentView = this.view
        // The lazy is read right below, so this entry must already exist when the view is created;
        // otherwise getBackStackEntry throws IllegalArgumentException.
        val backStackEntry = lazy {
            findNavController().getBackStackEntry(R.id.distribution_cards_navigation)
        }
        // Because the provider uses that entry's store, every screen using the same entry gets the
        // same CardsScreenViewModel instance, and it lives as long as the entry does.
        vm = createViewModel(
            ViewModelProvider(backStackEntry.value.viewModelStore, factory),
            CardsScreenViewModel::class.java,
            navController,
            fragmentView
        )
        adapter = ForDistributionCardsAdapter(vm).apply {
            // itemCount here is this adapter's own count, without the header and footer. The empty
            // message therefore shows only when a finished refresh yields zero boxes: refresh
            // NotLoading with 0 items shows it, while Loading or Error hides it.
            addLoadStateListener { loadStates ->
                val screenBinding = binding ?: return@addLoadStateListener
                (screenBinding.swipeRefresh as SwipeRefreshLayout).isRefreshing =
                    loadStates.refresh is LoadState.Loading
                (screenBinding.emptyListMessage as TextView).visibility =
                    if (loadStates.refresh is LoadState.NotLoading && itemCount == 0) View.VISIBLE else View.GONE
            }
        }

        // binding!! holds here because onCreateView either set binding or threw.
        with(binding!!) {
            (itemsRecyclerView as RecyclerView).adapter = adapter?.withLoadStateHeaderAndFooter(
                PagingLoadStateAdapter(),
                PagingLoadStateAdapter()
            )
            // The button label follows the configured instrument type.
            when (configuration.resolvePrimaryType()) {
                PaymentInstrumentType.VOUCHER -> (addCardsBtn as MaterialButton).setText(R.string.add_vouchers)
                PaymentInstrumentType.TOKEN -> (addCardsBtn as MaterialButton).setText(R.string.add_tokens)
                else -> (addCardsBtn as MaterialButton).setText(R.string.add)
            }
        }

        // Only the progress bar follows the view model's isLoading; the list's own loading shows
        // through the swipe spinner instead.
        observe(vm.data) { state ->
            binding?.let {
                (it.progressBar as ProgressBar).visibility = if (state.isLoading) View.VISIBLE else View.GONE
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels an unfinished submitData when newer PagingData arrives. This
            // runs in the view's lifecycleScope, so it is cancelled when the view is destroyed, and
            // adapter?. skips any submission without an adapter.
            vm.forDistributionBoxes.collectLatest { pagingData ->
                adapter?.submitData(pagingData)
            }
        }

        (binding!!.addCardsBtn as MaterialButton).setOnClickListener {
            findNavController().navigate(R.id.action_add_cards)
        }

        (binding!!.changeSiteBtn as MaterialButton).setOnClickListener {
            findNavController().navigate(R.id.showChangeSiteScannerScreen)
        }

        (binding!!.swipeRefresh as SwipeRefreshLayout).setOnRefreshListener {
            // refresh() reloads the paging data, and the load-state listener then sets
            // isRefreshing from the refresh state, which also turns the spinner off when loading
            // ends.
            adapter?.refresh()
        }
    }
}
