package pl.velvenix.wfppit.ui.countries.et.fooddistribution.distribution

import android.os.Bundle
import android.view.View
import androidx.annotation.CallSuper
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.injection2.ViewModelFactory
import javax.inject.Inject
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.main.NavigationProvider
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.productiontest.R

/**
 * Base for the screens of Ethiopia's food distribution. The view model is set in onViewCreated and
 * kept in the flow graph's entry, so every screen of the flow shares it.
 */
abstract class ETFoodDistributionBaseScreen : BaseFragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<ETFoodTeldaTixViewModel>
    private lateinit var flowViewModel: ETFoodTeldaTixViewModel

    fun getFlowViewModel(): ETFoodTeldaTixViewModel = flowViewModel

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val backStackEntry = lazy(NavigationProvider(this, R.id.et_food_distribution_flow_navigation))
        flowViewModel = createViewModel(ViewModelProvider(backStackEntry.value.viewModelStore, viewModelFactory),
            ETFoodTeldaTixViewModel::class.java, findNavController(), this.view)
    }

    /** The flow ends: back to where it was opened from. */
    fun exit() = flowViewModel.quit()
}
