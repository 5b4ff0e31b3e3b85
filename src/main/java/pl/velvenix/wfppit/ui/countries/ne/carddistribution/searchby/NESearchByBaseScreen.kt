/*
 * Base fragment for the search-by screens. In onViewCreated it builds a ViewModelProvider over the
 * flow graph's back stack entry, so every subclass gets the same NESearchByVerifyFlowViewModel
 * instance while that graph stays on the back stack.
 */
package pl.velvenix.wfppit.ui.countries.ne.carddistribution.searchby

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.injection2.ViewModelFactory
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.productiontest.R

abstract class NESearchByBaseScreen : BaseFragment() {
    /**
     * Must be set before onViewCreated runs, otherwise reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var vmFactory: ViewModelFactory<NESearchByVerifyFlowViewModel>

    lateinit var viewModel: NESearchByVerifyFlowViewModel

    fun viewModel(): NESearchByVerifyFlowViewModel = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val factory = vmFactory
        val navController = findNavController()
        val fragmentView = this.view
        // The view model is shared by all screens of the card distribution flow graph
        val backStackEntry = lazy {
            findNavController().getBackStackEntry(R.id.ne_cards_distribution_flow_navigation)
        }
        // Reading value here resolves the lazy at once, and getBackStackEntry throws if the flow
        // graph is not on the back stack.
        val provider = ViewModelProvider(backStackEntry.value.viewModelStore, factory)
        viewModel = createViewModel(provider,
                NESearchByVerifyFlowViewModel::class.java,
                navController,
                fragmentView)
    }
}
