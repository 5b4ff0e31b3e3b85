package pl.velvenix.wfppit.ui.countries.ps.fooddistribution

import androidx.core.view.isVisible
import fooddistribution.PSFoodDistributionViewState

/**
 * The new collector's form's back (id 0: as its cancel, the form is dropped) and its state's observer
 * (any other id: the progress while loading).
 */
class NewBeneficiaryCallback(private val screen: PSFoodDistributionNewBeneficiaryScreen, private val id: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (id) {
            0 -> ScreenClickListener(screen, 3).onClick(null)
            else -> screen.binding!!.progressBar.isVisible = (value as PSFoodDistributionViewState).isLoading
        }
    }
}
