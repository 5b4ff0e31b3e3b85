/*
 * Gives each screen of the ration distribution flow the ETRationTeldaTixViewModel during view
 * creation. It passes createViewModel a provider built over the view model store of the flow
 * graph's back-stack entry, using the injected factory. The view model then belongs to that graph
 * entry rather than to one fragment. Subclasses that override onViewCreated must call super first,
 * as CallSuper requires, before they read rationTeldaTixVM or viewModel.
 */
package pl.velvenix.wfppit.ui.countries.et.rationcardsdistribution.distribution

import android.os.Bundle
import android.view.View

import androidx.annotation.CallSuper
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import javax.inject.Inject

import app.injection2.ViewModelFactory

import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.productiontest.R

/**
 * Base for the flow's screens. rationTeldaTixVM is set only in onViewCreated, so reading
 * it earlier throws UninitializedPropertyAccessException.
 */
abstract class ETRationDistributionBaseScreen : BaseFragment() {
    /**
     * The injected factory is read only in onViewCreated, so injection must finish before the view
     * is created.
     */
    @Inject lateinit var vmFactory: ViewModelFactory<ETRationTeldaTixViewModel>
    lateinit var rationTeldaTixVM: ETRationTeldaTixViewModel
    /**
     * A read-only alias for the lateinit field, so it throws the same way before onViewCreated has
     * run.
     */
    val viewModel: ETRationTeldaTixViewModel get() = rationTeldaTixVM
    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val factory = vmFactory
        val navController = findNavController()
        val currentView = this.view
        // The view model is scoped to the flow's navigation graph.
        val backStackEntry = lazy {
            // getBackStackEntry throws IllegalArgumentException when the flow graph is not on the
            // back stack. The lazy is read at once below, so that failure surfaces during
            // onViewCreated.
            findNavController().getBackStackEntry(R.id.et_ration_distribution_flow_navigation)
        }
        rationTeldaTixVM = createViewModel(
            ViewModelProvider(backStackEntry.value.viewModelStore, factory),
            ETRationTeldaTixViewModel::class.java, navController, currentView
        ) as ETRationTeldaTixViewModel
    }
}
