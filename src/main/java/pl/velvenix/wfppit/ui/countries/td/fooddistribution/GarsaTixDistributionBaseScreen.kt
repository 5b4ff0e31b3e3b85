package pl.velvenix.wfppit.ui.countries.td.fooddistribution

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import app.injection2.ViewModelFactory
import garsatix.distribution.GarsaTixTeldaTixData
import javax.inject.Inject
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.main.NavigationProvider
import pl.velvenix.wfppit.mvvm.createViewModel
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
        val navController = findNavController()
        val rootView = this.view
        // The view model is shared by all screens of the flow's navigation graph
        val backStackEntry = lazy(NavigationProvider(this, R.id.td_food_distribution_flow_navigation))
        flowViewModel = createViewModel(
            ViewModelProvider(backStackEntry.value.viewModelStore, factory),
            GarsaTixTeldaTixViewModel::class.java,
            navController,
            rootView
        )
    }

    /** The flow's steps read and write the device's own tables, so a step runs as it is. */
    fun networkConnectionErrorHandling(step: () -> Unit) = step()

    fun directions(directions: () -> NavDirections) = flowViewModel.navigator.navigate(directions())

    /** The confirmation's lines: each item handed out with its amount. */
    fun getDistributionItemsInfoParts(flowData: GarsaTixTeldaTixData): List<Pair<String, String>> =
        flowData.distributedItems.map { it.name to "${it.amount.toBigDecimal().stripTrailingZeros().toPlainString()} ${it.unit}" }

    /** The flow ends: back to where it was opened from. */
    fun finishFlow() {
        findNavController().popBackStack(R.id.showChadFoodDistributionScreen, true)
    }
}
