/*
 * Supplies the shared setup for the screens of the scope-card distribution flow: injected helpers,
 * one view model and back handling. In onViewCreated the view model comes from the flow graph's
 * back-stack entry, so every screen in the flow reads and writes the same state. System back goes
 * to submit, which subclasses override to update state before, or instead of, navigating up.
 */
package pl.velvenix.wfppit.ui.countries.td.scopecardsdistribution

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.lifecycle.ViewModelProvider
import app.clicks.DocumentHelper
import app.injection2.ViewModelFactory
import javax.inject.Inject
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.SessionConfig
import androidx.navigation.fragment.NavHostFragment

abstract class TDScopecardsBaseScreen : BaseFragment() {
    @Inject lateinit var documentHelper: DocumentHelper
    @Inject lateinit var vmFactory: ViewModelFactory<TDScopecardsDistributionViewModel>
    @Inject lateinit var configuration: SessionConfig

    lateinit var viewModel: TDScopecardsDistributionViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val factory = vmFactory
        val navigation = NavHostFragment.findNavController(this)
        // The view model is scoped to the distribution flow's navigation graph
        val navigationHost by lazy {
            navigation.getBackStackEntry(R.id.td_scopecards_distribution_flow_navigation)
        }

        viewModel = createViewModel(
            ViewModelProvider(navigationHost.viewModelStore, factory),
            TDScopecardsDistributionViewModel::class.java,
            navigation,
            this.view
        )
    }

    open fun submit() {
        viewModel.navigator.navigateUp()
    }

    fun distributionViewModel() = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The fragment is the callback's lifecycle owner, so the callback only takes back presses
        // while this screen is started.
        requireActivity().onBackPressedDispatcher.addCallback(this) { submit() }
    }
}
