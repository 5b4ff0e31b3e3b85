package pl.velvenix.wfppit.ui.countries.td.fooddistribution

import android.os.Bundle
import android.view.View
import androidx.lifecycle.q0_2
import app.injection2.ViewModelFactory
import javax.inject.Inject
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.main.NavigationProvider
import pl.velvenix.wfppit.productiontest.R

/**
 * Base for every screen of the food distribution flow. flowViewModel is set only in onViewCreated,
 * so subclasses must call super first and must not read it earlier.
 */
abstract class GarsaTixDistributionBaseScreen : BaseFragment() {
    @Inject
    lateinit var vmFactory: ViewModelFactory<GarsaTixTeldaTixViewModel>
    lateinit var flowViewModel: GarsaTixTeldaTixViewModel
        private set

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val factory = vmFactory
        val navController = eb.i_2.q(this)
        val rootView = this.view
        // The view model is shared by all screens of the flow's navigation graph
        val backStackEntry = lazy(NavigationProvider(this, R.id.td_food_distribution_flow_navigation))
        flowViewModel = kotlin.jvm.internal.a_2.h(
            q0_2(backStackEntry.value.w(), factory, 0),
            GarsaTixTeldaTixViewModel::class.java,
            navController,
            rootView
        ) as GarsaTixTeldaTixViewModel
    }
}
