package pl.velvenix.wfppit.ui.countries.ps.fooddistribution

import android.view.View
import pl.velvenix.wfppit.productiontest.R

/** The scanner's buttons: 0 turns the torch off, 1 (cancel, after a refused card) goes back to the start. */
class CardScreenInjectorFactory(private val screen: PSFoodDistributionScannerScreen, private val id: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (id) {
            0 -> screen.scanner?.enableTorch(false)
            else -> screen.disbursementTeldaTixVM.navigator.popBackStack(R.id.psFoodDistributionByPersonalIdScreen, false)
        }
    }
}
