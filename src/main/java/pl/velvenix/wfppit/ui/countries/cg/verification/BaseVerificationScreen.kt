/*
 * Gives each verification screen a view model shared across the whole verification flow graph, so
 * all screens in the flow read and write one state. onViewCreated builds it through that graph's
 * back stack entry and the injected vmFactory, so vmFactory must be set before the view is
 * created.
 */
package pl.velvenix.wfppit.ui.countries.cg.verification

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.injection2.ViewModelFactory
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.main.NavigationProvider
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.productiontest.R

abstract class BaseVerificationScreen : BaseFragment() {

    lateinit var vmFactory: ViewModelFactory<CGVerificationSharedFlowViewModel>

    lateinit var viewModel: CGVerificationViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val vmFactory = this.vmFactory
        val navController = findNavController()
        val rootView = view
        // The view model is scoped to the back stack entry of the whole verification flow graph
        val backStackEntry = lazy(NavigationProvider(this, R.id.cg_verification_flow_navigation))
        // The factory is typed to CGVerificationSharedFlowViewModel while the field is
        // CGVerificationViewModel, so this cast throws ClassCastException if the factory yields
        // another subclass.
        viewModel = createViewModel(
            ViewModelProvider(backStackEntry.value.viewModelStore, vmFactory),
            CGVerificationSharedFlowViewModel::class.java,
            navController,
            rootView
        ) as CGVerificationViewModel
    }
}
