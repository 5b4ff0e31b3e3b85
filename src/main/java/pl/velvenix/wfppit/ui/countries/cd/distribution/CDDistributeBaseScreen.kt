/*
 * Base fragment for the screens of the card distribution flow. Each screen reaches the same
 * CDDistributionViewModel, held by the flow graph's back stack entry and set in onViewCreated, so
 * viewModel must not be read earlier. System back goes through onBackPressed, then onNavigateBack,
 * then refreshState, which screens override to update state as they leave.
 */
package pl.velvenix.wfppit.ui.countries.cd.distribution

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.clicks.DocumentHelper
import app.injection2.ViewModelFactory
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.session.SessionConfig

abstract class CDDistributeBaseScreen : BaseFragment() {
    /**
     * These lateinit fields must be set before onViewCreated; reading one that was not set throws
     * UninitializedPropertyAccessException.
     */
    lateinit var configuration: SessionConfig

    lateinit var viewModel : CDDistributionViewModel

    lateinit var distributeSharedScannerVmFactory: ViewModelFactory<CDDistributionViewModel>

    lateinit var authSessionSource: AuthSessionSource

    lateinit var documentHelper: DocumentHelper

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val factory = distributeSharedScannerVmFactory
        val navController = findNavController()
        val rootView = this.view
        // The view model is shared by all screens of the distribution flow graph
        val navigationHost = lazy {
                navController.getBackStackEntry(R.id.cd_distribute_flow_navigation)
        }
        // A provider over the graph's store gives the same instance to every screen while the flow
        // graph stays on the back stack.
        viewModel = createViewModel(
            ViewModelProvider(navigationHost.value.viewModelStore, factory),
            CDDistributionViewModel::class.java, navController, rootView
        )
    }

    /**
     * Final so that no screen can skip the back callback; the callback is bound to this fragment's
     * lifecycle and is dropped with it.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val dispatcher = requireActivity().onBackPressedDispatcher
        dispatcher.addCallback(this) { onBackPressed() }
    }

    open fun refreshState() {
        // By default only navigates back; overrides add state changes around this step.
        viewModel.navigator.navigateBack()
    }

    /**
     * System back; a screen with steps of its own undoes them first.
     */
    open fun onBackPressed() = onNavigateBack()

    open fun onNavigateBack() = refreshState()

    /**
     * Aliases kept for callers that use these names.
     */
    val distributionViewModel get() = viewModel

    val screenComponent get() = configuration
}
