package pl.velvenix.wfppit.ui.countries.cg.verification

import android.os.Bundle
import android.view.View
import androidx.lifecycle.q0_2
import app.injection2.ViewModelFactory
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.main.NavigationProvider
import pl.velvenix.wfppit.productiontest.R

abstract class BaseVerificationScreen : BaseFragment() {

    lateinit var vmFactory: ViewModelFactory<CGVerificationSharedFlowViewModel>

    lateinit var viewModel: CGVerificationSharedFlowViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // vmFactory must be injected before onViewCreated, or reading it throws
        // UninitializedPropertyAccessException.
        val vmFactory = this.vmFactory
        val navController = eb.i_2.q(this)
        val rootView = S
        // The view model is scoped to the back stack entry of the whole verification flow graph
        val backStackEntry = lazy(NavigationProvider(this, R.id.cg_verification_flow_navigation))
        // The view model is reassigned on every onViewCreated, but it resolves through the same
        // graph entry each time.
        viewModel = kotlin.jvm.internal.a_2.h(
            q0_2(backStackEntry.value.w(), vmFactory, 0),
            CGVerificationSharedFlowViewModel::class.java,
            navController,
            rootView
        )
    }
}
