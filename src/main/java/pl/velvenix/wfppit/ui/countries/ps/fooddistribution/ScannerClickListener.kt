package pl.velvenix.wfppit.ui.countries.ps.fooddistribution

import android.view.View

/** The scanner's buttons: 0 confirms the card found (its basket opens), 1 turns the torch on. */
class ScannerClickListener(private val screen: PSFoodDistributionScannerScreen, private val id: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (id) {
            0 -> screen.disbursementTeldaTixVM.showBasket()
            else -> screen.scanner?.enableTorch(true)
        }
    }
}
