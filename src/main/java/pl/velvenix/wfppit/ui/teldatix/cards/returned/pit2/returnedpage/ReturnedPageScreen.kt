/*
 * Shows the returned items as a paged list of groups, backed by a view model that lives as long as
 * the distribution cards graph is on the back stack. onViewCreated builds that view model and
 * gives it a paging flow. The flow maps each loaded entry to a list item using the state's units
 * and is cached in the view model's scope. It then wires the adapter, the buttons and swipe
 * refresh, and collects the flow into the adapter for as long as the view exists. Two sources set
 * the refresh spinner: the view model's loading flag turns it on or off, and the adapter's load
 * states only turn it off.
 */
package pl.velvenix.wfppit.ui.teldatix.cards.returned.pit2.returnedpage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import androidx.paging.cachedIn
import androidx.paging.map
import app.injection2.ViewModelFactory
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.productiontest.databinding.ReturnedScreenPit2Binding
import returneditems.ui.ReturnedItemsGroupAdapter
import pl.velvenix.wfppit.ui.teldatix.cards.TeldaTixDirections

internal class ReturnedPageScreen : BaseFragment() {
    @Inject
    lateinit var vmFactory: ViewModelFactory<ReturnedPageViewModel>

    lateinit var viewModel: ReturnedPageViewModel

    /**
     * Set in onCreateView and cleared in onDestroyView, so the `!!` uses in onViewCreated rely on
     * running between the two, and callbacks use safe calls because they can fire after the view
     * is gone.
     */
    var binding: ReturnedScreenPit2Binding? = null
    private var adapter: ReturnedItemsGroupAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val screenBinding = ReturnedScreenPit2Binding.inflate(inflater, container, false)
        binding = screenBinding
        return screenBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        adapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val factory = vmFactory
        val navController = findNavController()
        val rootView = this.view
        // Lazy so the back stack lookup happens only when the provider is built; getBackStackEntry
        // throws if the distribution cards graph is not on the back stack.
        val backStackEntry = lazy { findNavController().getBackStackEntry(R.id.distribution_cards_navigation) }

        // View model scoped to the navigation graph's back stack entry
        val returnedPageViewModel = createViewModel(
            ViewModelProvider(backStackEntry.value.viewModelStore, factory),
            ReturnedPageViewModel::class.java,
            navController,
            rootView,
        )
        viewModel = returnedPageViewModel

        // The units are read from the current state each time a page is mapped, not once here;
        // cachedIn keeps loaded pages in the view model's scope so a new collector gets them
        // without reloading.
        returnedPageViewModel.pagingData = returnedPageViewModel.getReturnedCardsUseCase.invoke().map { page ->
            page.map { returnedPageViewModel.distributionItemMapper.toListItem(it, returnedPageViewModel.value.units) }
        }.cachedIn(returnedPageViewModel.viewModelScope)

        // A box opens its details: the items returned in it to that office.
        val itemsAdapter = ReturnedItemsGroupAdapter { boxNumber, toOfficeId ->
            findNavController().navigate(TeldaTixDirections.ShowBoxDetailsScreen(boxNumber, toOfficeId))
        }
        // The empty message shows only after a finished refresh with no rows: NotLoading and
        // itemCount 0 shows it, while Loading or Error hides it; the spinner is cleared on
        // NotLoading and on Error.
        itemsAdapter.addLoadStateListener { loadStates ->
            binding?.emptyListMessage?.isVisible =
                loadStates.refresh is LoadState.NotLoading && itemsAdapter.itemCount == 0
            if (loadStates.refresh !is LoadState.Loading) binding?.swipeRefresh?.isRefreshing = false
        }
        adapter = itemsAdapter

        binding!!.itemsRecyclerView.adapter = adapter

        binding!!.returnBtn.setOnClickListener {
            findNavController().navigate(R.id.return_item_flow_navigation)
        }
        // A swipe refreshes the paging source. The spinner follows state.isLoading and stops once
        // the paging refresh has finished.
        binding!!.swipeRefresh.setOnRefreshListener { adapter?.refresh() }

        observe(viewModel.data) { state ->
            binding?.swipeRefresh?.isRefreshing = state.isLoading
        }

        // Runs in the view's lifecycle scope, so collection stops when the view is destroyed;
        // collectLatest drops an unfinished submit when newer paging data arrives, and nothing is
        // collected while pagingData is null.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.pagingData?.collectLatest { pagingData -> adapter?.submitData(pagingData) }
        }
    }
}
