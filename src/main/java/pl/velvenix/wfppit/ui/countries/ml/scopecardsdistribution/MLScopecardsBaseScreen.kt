package pl.velvenix.wfppit.ui.countries.ml.scopecardsdistribution

import android.os.Bundle
import android.view.View
import androidx.lifecycle.q0_2
import app.clicks.DocumentHelper
import app.injection2.ViewModelFactory
import javax.inject.Inject
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.main.NavigationProvider
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.SessionConfig

/**
 * viewModel is lateinit and is set only in onViewCreated, so any use before the view exists throws
 * UninitializedPropertyAccessException.
 */
abstract class MLScopecardsBaseScreen : BaseFragment() {
    @Inject
    lateinit var configuration: SessionConfig

    @Inject
    lateinit var documentHelper: DocumentHelper

    lateinit var viewModel: MLScopecardsDistributionViewModel

    @Inject
    lateinit var vmFactory: ViewModelFactory<MLScopecardsDistributionViewModel>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val factory = vmFactory
        val navController = eb.i_2.q(this)
        val fragmentView = this.view
        // The view model is shared by all screens of the distribution flow navigation graph
        val backStackEntry = lazy(NavigationProvider(this, R.id.ml_scopecards_distribution_flow_navigation))
        viewModel = kotlin.jvm.internal.a_2.h(
            q0_2(backStackEntry.value.w(), factory, 0),
            MLScopecardsDistributionViewModel::class.java,
            navController,
            fragmentView
        ) as MLScopecardsDistributionViewModel
    }

    /**
     * Final, so subclasses change back handling by overriding onBackPressed rather than
     * registering another callback.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val dispatcher = requireActivity().onBackPressedDispatcher
        // A back press before onViewCreated throws, because onBackPressed reads the not-yet-set
        // viewModel.
        n7.a_2.f(dispatcher, this) {
            onBackPressed()
        }
    }

    /**
     * Overrides that still want to navigate back must call super.
     */
    open fun onBackPressed() {
        viewModel.navigator.navigateBack()
    }
}
