/*
 * Shows a paged list of returned items for the current distribution site, backed by a
 * CardsScreenViewModel stored in the distribution cards navigation graph. onCreateView inflates
 * the layout and builds the binding by hand, throwing when a required view is missing.
 * onViewCreated then creates the view model, wires the paging adapter, observes site data and the
 * returned-items flow, and sets the return and refresh actions. onDestroyView clears the binding
 * and adapter so neither is kept past the view.
 */
package pl.velvenix.wfppit.ui.teldatix.cards.returned

import androidx.viewbinding.ViewBindings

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
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.button.MaterialButton
import databinding.ReturnedScreenBinding
import app.injection2.ViewModelFactory
import app.ui.adapters.PagingLoadStateAdapter
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.common.customviews.KeyValueInfoView
import pl.velvenix.wfppit.ui.teldatix.cards.CardsScreenViewModel

class ReturnedScreen : BaseFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView; listeners and observers reach it through
     * safe calls.
     */
    var binding: ReturnedScreenBinding? = null
    lateinit var vm: CardsScreenViewModel
    var adapter: BaseScreen? = null

    @Inject
    lateinit var vmFactory: ViewModelFactory<CardsScreenViewModel>
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.returned_screen, container, false)
        // Each required view is looked up in turn; the id of the first missing one is reported
        var missingId = R.id.distributionSiteNameView
        val distributionSiteNameView = ViewBindings.findChildViewById(view, R.id.distributionSiteNameView) as KeyValueInfoView?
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
                        missingId = R.id.returnBtn
                        val returnBtn = ViewBindings.findChildViewById(view, R.id.returnBtn) as MaterialButton?
                        if (returnBtn != null) {
                            missingId = R.id.swipeRefresh
                            val swipeRefresh = ViewBindings.findChildViewById(view, R.id.swipeRefresh) as SwipeRefreshLayout?
                            if (swipeRefresh != null) {
                                // The cast throws if the layout's root is not a ConstraintLayout.
                                val root = view as ConstraintLayout
                                binding = ReturnedScreenBinding(
                                    root, distributionSiteNameView, emptyListMessage,
                                    itemsRecyclerView, progressBar, returnBtn, swipeRefresh
                                )
                                return root
                            }
                        }
                    }
                }
            }
        }
        // Turns the recorded id into a readable resource name for the exception message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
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
        // The view model is scoped to the distribution cards navigation graph
        val backStackEntry = lazy { findNavController().getBackStackEntry(R.id.distribution_cards_navigation) }
        // Using the graph entry's viewModelStore ties the view model to that navigation graph
        // rather than to this fragment. It therefore survives this fragment's view and can be
        // shared within the graph.
        vm = createViewModel(
            ViewModelProvider(backStackEntry.value.viewModelStore, factory),
            CardsScreenViewModel::class.java,
            navController,
            rootView
        )
        adapter = BaseScreen(vm)
            .also {
            // A tap flips the item's checked flag in place; the cast throws for any item that is
            // not a PiPhotoIncludedItem. The refresh is posted to the RecyclerView so it runs
            // after the current click handling.
            it.onClickListener { item, view ->
                val media = item as PiPhotoIncludedItem
                media.checked = !media.checked

                binding?.itemsRecyclerView?.post {
                    it.notifyDataSetChanged()
                }
            }
        }

        // The list gets the wrapped adapter with load-state header and footer, not the raw paging
        // adapter.
        binding!!.itemsRecyclerView.adapter = adapter?.withLoadStateHeaderAndFooter(PagingLoadStateAdapter(),
            PagingLoadStateAdapter())

        // Only a non-null site name fills and shows the site label; a null leaves the view
        // unchanged.
        observe(vm.data) {

            it.currentDistributionSiteName?.let { site ->
                binding?.distributionSiteNameView?.setLabelAndValue(R.string.distribution_site_label, site)
                binding?.distributionSiteNameView?.visibility = View.VISIBLE
            }

        }

        // Collection runs only while the view is at least STARTED and restarts each time it
        // returns there. collectLatest cancels a submission still in progress when newer
        // PagingData arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                vm.returnedItems.collectLatest {
                    adapter?.submitData(it)
                }
            }

        }
        binding!!.returnBtn.setOnClickListener {
            findNavController().navigate(R.id.showReturnCardsScannerScreen)
        }
        // Asks the paging adapter to reload and hides the swipe spinner at once, without waiting
        // for the load to finish.
        binding!!.swipeRefresh.setOnRefreshListener {
            adapter?.refresh()
            binding?.swipeRefresh?.isRefreshing = false

        }
    }


}
