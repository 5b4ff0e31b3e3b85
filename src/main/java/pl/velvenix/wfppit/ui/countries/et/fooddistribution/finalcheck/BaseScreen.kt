package pl.velvenix.wfppit.ui.countries.et.fooddistribution.finalcheck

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
 * Base for the screens of Ethiopia's food final check: the view model is kept in the flow graph's
 * entry (set in onViewCreated), and navigation leaves the flow.
 */
abstract class BaseScreen : BaseFragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<ETFoodFinalCheckFlowViewModel>
    private lateinit var flowViewModel: ETFoodFinalCheckFlowViewModel

    fun getViewModel(): ETFoodFinalCheckFlowViewModel = flowViewModel

    fun viewModel(): ETFoodFinalCheckFlowViewModel = flowViewModel

    val navigation = Navigation()

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val backStackEntry = lazy(NavigationProvider(this, R.id.et_food_final_check_flow_navigation))
        flowViewModel = createViewModel(ViewModelProvider(backStackEntry.value.viewModelStore, viewModelFactory),
            ETFoodFinalCheckFlowViewModel::class.java, findNavController(), this.view)
    }

    inner class Navigation {
        /** The check ends: back to where it was opened from. */
        fun exitFlow() {
            findNavController().popBackStack(R.id.showETFoodFinalCheckScreenGlobal, true)
        }
    }
}
