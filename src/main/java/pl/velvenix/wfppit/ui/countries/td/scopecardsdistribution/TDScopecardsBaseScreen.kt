package pl.velvenix.wfppit.ui.countries.td.scopecardsdistribution

import android.os.Bundle
import android.view.View
import androidx.lifecycle.q0_2
import app.clicks.DocumentHelper
import eb.i_2
import app.injection2.ViewModelFactory
import javax.inject.Inject
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.main.NavigationProvider
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.SessionConfig
import pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution.ScreenEventDispatcher

/**
 * Base for the flow's screens. All of them share one view model, so state set on one screen is
 * seen by the others.
 */
abstract class TDScopecardsBaseScreen : BaseFragment() {
    @Inject lateinit var documentHelper: DocumentHelper
    @Inject lateinit var vmFactory: ViewModelFactory<TDScopecardsDistributionViewModel>
    @Inject lateinit var configuration: SessionConfig

    /**
     * Assigned in onViewCreated. Using it earlier throws UninitializedPropertyAccessException, so
     * subclasses call super.onViewCreated first.
     */
    lateinit var viewModel: TDScopecardsDistributionViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val factory = vmFactory
        val navigation = i_2.q(this)
        // The view model is scoped to the distribution flow's navigation graph
        val navigationHost by lazy(
            NavigationProvider(this, R.id.td_scopecards_distribution_flow_navigation)
        )

        viewModel = kotlin.jvm.internal.a_2.h(
            q0_2(navigationHost.w(), factory, 0),
            TDScopecardsDistributionViewModel::class.java,
            navigation,
            this.view
        ) as TDScopecardsDistributionViewModel
    }

    /**
     * Subclasses call this first and then adjust the state.
     */
    open fun submit() {
        viewModel.navigator.navigateUp()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This runs in onCreate, before onViewCreated has assigned viewModel.
        n7.a_2.f(requireActivity().onBackPressedDispatcher, this, ScreenEventDispatcher(this, 24))
    }
}
