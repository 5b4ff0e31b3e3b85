/*
 * Builds the scope card flow's SyriaDistributeViewModel in onViewCreated, from the view model
 * store of the sy_distribute_scopecards_flow_navigation back stack entry. Subclasses must call
 * super.onViewCreated before they touch viewModel, because it is assigned only there.
 */
package pl.velvenix.wfppit.ui.countries.sy.scopecards.pridatia

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.clicks.DocumentHelper
import app.injection2.ViewModelFactory
import javax.inject.Inject
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.main.NavigationProvider
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.SessionConfig
import pl.velvenix.wfppit.ui.teldatix.distribute.viewmodels.SyriaDistributeViewModel

/**
 * The screens of Syria's scope card distribution share one view model, kept in the flow graph's entry.
 */
abstract class SYScopecardsDistributionBaseScreen : BaseFragment() {
    lateinit var viewModel: SyriaDistributeViewModel

    @Inject
    internal lateinit var configuration: SessionConfig

    @Inject
    internal lateinit var vmFactory: ViewModelFactory<SyriaDistributeViewModel>

    @Inject
    internal lateinit var documentHelper: DocumentHelper

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val backStackEntry = lazy(NavigationProvider(this, R.id.sy_distribute_scopecards_flow_navigation))
        // Scoping to the graph's entry keeps one instance while the flow is on the back stack. As
        // a result, values set on the start screen are still present on the card and confirmation
        // steps.
        viewModel = createViewModel(ViewModelProvider(backStackEntry.value.viewModelStore, vmFactory),
            SyriaDistributeViewModel::class.java, findNavController(), this.view)
    }
}
