package pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution

import android.os.Bundle
import android.view.View
import androidx.lifecycle.q0_2
import backpress.addBackPressedCallback
import app.clicks.DocumentHelper
import javax.inject.Inject
import navhost.findNavigationController
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.main.NavigationProvider
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.session.SessionConfig
import app.injection2.ViewModelFactory

abstract class BaseMZScopecardsDistributeFragment : BaseFragment() {

    internal lateinit var documentHelper: DocumentHelper

    internal lateinit var configuration: SessionConfig

    internal lateinit var session: AuthSessionSource

    @Inject
    internal lateinit var distributeSharedScannerVmFactory: ViewModelFactory<MZScopecardsDistributeViewModel>

    lateinit var viewModel: MZScopecardsDistributeViewModel

    /**
     * Final so no subclass can skip registering the back callback. The callback is tied to this
     * fragment's lifecycle and sends every back press through onNavigateBack.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val dispatcher = requireActivity().onBackPressedDispatcher
        addBackPressedCallback(dispatcher, this) { onNavigateBack() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val factory = distributeSharedScannerVmFactory
        val navController = findNavigationController(this)
        val fragmentView = this.view

        // The view model is shared across the whole distribution flow graph
        val navProvider = lazy(NavigationProvider(this, R.id.mz_scopecards_distribution_flow_navigation))
        // The view model is taken from the flow graph's store, so every screen in the flow gets
        // the same instance. It is set only here, so it is unset until the view has been created.
        viewModel =
            kotlin.jvm.internal.a_2.h(
                q0_2(
                    navProvider.value.viewModelStore,
                    factory,
                    0
                ),
                MZScopecardsDistributeViewModel::class.java,
                navController,
                fragmentView
            ) as MZScopecardsDistributeViewModel
    }

    /**
     * Open so that subclasses can change how back is handled. By default the view model's
     * navigator decides where back goes.
     */
    open fun onNavigateBack() {
        viewModel.navigator.navigateBack()
    }
}
