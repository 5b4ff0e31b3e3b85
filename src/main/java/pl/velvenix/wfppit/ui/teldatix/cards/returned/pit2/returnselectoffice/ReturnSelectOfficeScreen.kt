/*
 * Lets the user pick a target office for a set of items and start their return. The flow data in
 * the navigation arguments is loaded into a view model scoped to the return item flow graph, so
 * the state is shared by every screen of that graph. Each state emission redraws the item cards,
 * the progress bar, the office dropdown and whether return is enabled. Clicks and dropdown picks
 * go back to the view model, the pick as a position in the state's office list.
 */
package pl.velvenix.wfppit.ui.teldatix.cards.returned.pit2.returnselectoffice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.adapters.OfficeDropdownAdapter
import app.injection2.ViewModelFactory
import javax.inject.Inject
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.productiontest.databinding.ReturnSelectOfficeScreenBinding
import ui.adapter.standalone.StandaloneItemAdapter

class ReturnSelectOfficeScreen : BaseFragment() {
    @Inject
    lateinit var vmFactory: ViewModelFactory<ReturnSelectOfficeViewModel>

    lateinit var viewModel: ReturnSelectOfficeViewModel

    var binding: ReturnSelectOfficeScreenBinding? = null
    private var unitsAdapter: OfficeDropdownAdapter? = null
    var itemsAdapter: StandaloneItemAdapter? = null

    /**
     * The navigation arguments; their flowData is read again every time the view is created.
     */
    private val viewModelDelegate by navArgs<ReturnSelectOfficeArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val screenBinding = ReturnSelectOfficeScreenBinding.inflate(inflater, container, false)
        binding = screenBinding
        return screenBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        itemsAdapter = null
        unitsAdapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val factory = vmFactory
        val navController = findNavController()
        val rootView = this.view
        val backStackEntry = lazy { navController.getBackStackEntry(R.id.return_item_flow_navigation) }

        // View model scoped to the navigation graph's back stack entry
        val selectOfficeViewModel = createViewModel(
            ViewModelProvider(backStackEntry.value.viewModelStore, factory),
            ReturnSelectOfficeViewModel::class.java,
            navController,
            rootView,
        )
        viewModel = selectOfficeViewModel
        val flowData = viewModelDelegate.flowData
        // Runs on every view creation, including when the user comes back to this screen, with the
        // same arguments each time.
        selectOfficeViewModel.loadFlowData(flowData)

        // The items as cards: a row's remove leaves its item out of the return.
        itemsAdapter = StandaloneItemAdapter(
            onItemClicked = {},
            onDetailsClicked = { viewModel.onReturnSingle(it) },
            useCardLayout = true
        )
        binding!!.itemsRecyclerView.adapter = itemsAdapter

        observe(viewModel.data) { state ->
            binding?.progressBar?.isVisible = state.isLoading
            itemsAdapter?.submitList(state.items)
            // The offices shown are the state's; a new list gets a new adapter.
            if (unitsAdapter?.count != state.offices.size) {
                unitsAdapter = OfficeDropdownAdapter(requireContext(), state.offices)
                binding?.officesSpinner?.setAdapter(unitsAdapter)
            }
            // Passing false to setText keeps the dropdown from filtering its list on the new text;
            // with no office selected the field is emptied.
            binding?.officesSpinner?.setText(state.selectedOffice?.name.orEmpty(), false)
            // Example: an office is selected, 2 items are present and nothing is loading, so the
            // button is enabled; if any of these three conditions fails, it is disabled.
            binding?.returnBtn?.isEnabled = state.selectedOffice != null && state.items.isNotEmpty() && !state.isLoading
        }

        binding!!.returnBtn.setOnClickListener { viewModel.onNextClicked() }
        // Leaves the screen without telling the view model; the graph-scoped state stays as long
        // as the graph is on the back stack.
        binding!!.cancelBtn.setOnClickListener { findNavController().popBackStack() }

        // Any touch opens the full list; returning false lets the field handle the touch normally
        // as well.
        binding!!.officesSpinner.setOnTouchListener { _, _ ->
            binding?.officesSpinner?.showDropDown()
            false
        }
        // The index is a position in the adapter, which is built from state.offices, so it only
        // matches the state's list while that adapter is current.
        binding!!.officesSpinner.onItemClickListener =
            AdapterView.OnItemClickListener { _, _, index, _ -> viewModel.onOfficeSelected(index) }
    }
}
