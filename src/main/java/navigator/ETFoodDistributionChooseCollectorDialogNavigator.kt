package navigator

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import pl.velvenix.wfppit.productiontest.R

/**
 * Where Ethiopia's food distribution goes once the collector is confirmed: the basket to hand out
 * (the dialog is left as the basket opens).
 */
class ETFoodDistributionChooseCollectorDialogNavigator(private val dialog: Fragment) {
    fun confirm() {
        dialog.findNavController().navigate(R.id.showETFoodDistributionBasketScreen)
    }
}
