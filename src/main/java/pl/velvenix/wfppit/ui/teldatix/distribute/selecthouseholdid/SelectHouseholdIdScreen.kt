/*
 * Shows the household ids from the distribute flow's shared view model in a spinner and passes the
 * user's pick to a selection listener. onCreateView inflates the binding. onViewCreated then
 * builds the view model from the flow graph's back stack entry, and only after that fills the
 * spinner, because the list comes from that view model's current value. Cancel sends the flow back
 * through the view model, and onDestroyView drops the binding.
 */
package pl.velvenix.wfppit.ui.teldatix.distribute.selecthouseholdid

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Spinner
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import app.injection2.ViewModelFactory
import app.ui.binding.SelectHouseholdIdBinding
import peltavo.HouseholdIdSelectionListener
import javax.inject.Inject
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.teldatix.distribute.viewmodels.BaseDistributeViewModel

class SelectHouseholdIdScreen : BaseFragment() {
    @Inject
    lateinit var vmFactory: ViewModelFactory<BaseDistributeViewModel>

    /**
     * Set in onViewCreated; reading it any earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: BaseDistributeViewModel
    var binding: SelectHouseholdIdBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SelectHouseholdIdBinding.inflate(inflater, container)

        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val vmFactory = this.vmFactory
        val navController = findNavController()
        val rootView = this.view
        // The view model is scoped to the back stack entry of the distribute flow graph
        val backStackEntry = lazy { navController.getBackStackEntry(R.id.distribute_flow_navigation) }
        // The provider is built over the flow graph's view model store, which lives as long as
        // that graph's back stack entry; getBackStackEntry throws if the graph is not on the back
        // stack.
        viewModel = createViewModel(
            ViewModelProvider(backStackEntry.value.viewModelStore, vmFactory),
            BaseDistributeViewModel::class.java, navController, rootView
        )

        binding!!.toolbar.setupWithNavController(findNavController(), appBarConfiguration())

        // A blank entry leads the list, so each spinner position is one past its id's index: with
        // ids [A, B] the items are ["", A, B], and position 2 is B.
        val items = listOf("").plus(viewModel.value.householdIds)

        val dataAdapter =
            ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, items)
        binding!!.householdIdSpinner.adapter = dataAdapter
        binding!!.householdIdSpinner.setSelection(0, false)

        binding!!.householdIdSpinner.onItemSelectedListener = HouseholdIdSelectionListener(this)

        // Cancel leaves the choice, back at the flow's start.
        binding!!.cancelBtn.setOnClickListener { viewModel.returnToDistributeScreen() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
