package pl.velvenix.wfppit.ui.countries.ps.fooddistribution

import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import app.injection2.ViewModelFactory

import javax.inject.Inject

import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.main.NavigationProvider
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.session.SessionConfig
import pl.velvenix.wfppit.productiontest.R

/**
 * Base for the food distribution flow screens. disbursementTeldaTixVM is assigned in
 * onViewCreated, so subclasses may use it only from super.onViewCreated onward.
 */
abstract class PSFoodDistributionBaseScreen : BaseFragment() {

    @Inject
    lateinit var vmFactory: ViewModelFactory<PSFoodTeldaTixViewModel>

    /**
     * Not injected here; reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var configuration: SessionConfig

    lateinit var disbursementTeldaTixVM: PSFoodTeldaTixViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val factory = vmFactory
        val navController = findNavController()
        val currentView = this.view
        // The view model is scoped to the back stack entry of the food distribution flow graph
        val backStackEntry = lazy(NavigationProvider(this, R.id.ps_food_distribution_flow_navigation))

        // The lazy entry is read at once, so the flow graph must already be on the back stack when
        // any of these screens is created.
        disbursementTeldaTixVM = createViewModel(
            ViewModelProvider(backStackEntry.value.viewModelStore, factory),
            PSFoodTeldaTixViewModel::class.java,
            navController,
            currentView
        )
    }
}
