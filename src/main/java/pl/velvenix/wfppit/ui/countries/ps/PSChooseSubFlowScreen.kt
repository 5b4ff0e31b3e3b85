/*
 * Shows the PS screen where the user picks a food or LNS sub-flow, built from a view-binding
 * layout. The view model is created in onViewCreated in the view model store of the
 * ps_general_distribution_flow_navigation back stack entry. This means it is shared by the screens
 * of that graph for as long as the graph stays on the back stack. Clicks on the two tiles and on
 * the change-flow button go straight to the nav controller. The view model's data is observed, and
 * each change refreshes the layout through updateByDataState.
 */
package pl.velvenix.wfppit.ui.countries.ps

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.injection2.ViewModelFactory
import javax.inject.Inject
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.productiontest.databinding.PsChooseSubflowScreenBinding

class PSChooseSubFlowScreen : BaseFragment() {

    @Inject
    lateinit var vmFactory: ViewModelFactory<PSChooseSubFlowScreenViewModel>

    /**
     * Non-null only between onCreateView and onDestroyView, and the !! accesses below rely on
     * running inside that window.
     */
    var binding: PsChooseSubflowScreenBinding? = null

    lateinit var vm: PSChooseSubFlowScreenViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PsChooseSubflowScreenBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding so the fragment does not keep the destroyed view hierarchy alive.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val factory = vmFactory
        val navController = findNavController()
        val fragmentView = this.view
        // The view model lives in the store of the PS general distribution graph's back stack entry.
        val backStackEntry = lazy { findNavController().getBackStackEntry(R.id.ps_general_distribution_flow_navigation) }
        // getBackStackEntry throws if that graph is not on the back stack, so this screen must be
        // reached from inside it.
        vm = createViewModel(
            ViewModelProvider(backStackEntry.value.viewModelStore, factory),
            PSChooseSubFlowScreenViewModel::class.java,
            navController,
            fragmentView
        ) as PSChooseSubFlowScreenViewModel

        // Tile texts and hidden icons are set once here and are not driven by view-model state.
        binding!!.foodTileView.setDescription(getString(R.string.food))
        binding!!.foodTileView.setIconVisibility(false)
        binding!!.lnsTileView.setDescription(getString(R.string.lns))
        binding!!.lnsTileView.setIconVisibility(false)

        binding!!.changeFlowBtn.setOnClickListener { findNavController().navigate(PSChooseSubFlowScreenDirections.showChangeFlowScreen()) }
        binding!!.foodTileView.setOnClickListener { findNavController().navigate(PSChooseSubFlowScreenDirections.showFoodSubFlow()) }
        binding!!.lnsTileView.setOnClickListener { findNavController().navigate(PSChooseSubFlowScreenDirections.showLnsSubFlow()) }

        // Each emitted PSChooseSubFlowScreenData is pushed into the layout by updateByDataState.
        observe(vm.data) { binding!!.updateByDataState(it) }
    }
}
