/*
 * Click listener shared by several flow screens that picks its action by id and casts screen to
 * the type that action needs, so pairing an id with the wrong screen throws ClassCastException. Id
 * 0 asks for confirmation before ConfirmBasketAction submits the basket. Id 1 opens the scanner
 * and clears the personal id input. Id 2 finishes the distribution, id 3 discards the new
 * beneficiary draft and goes up, and any other id returns the scanner to the personal id screen.
 */
package pl.velvenix.wfppit.ui.countries.ps.fooddistribution

import android.view.View
import android.widget.EditText

import androidx.navigation.ActionOnlyNavDirections

import app.dialogs.DistributionDialogs

import pl.velvenix.wfppit.productiontest.R

class ScreenClickListener(private val screen: PSFoodDistributionBaseScreen, private val id: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (id) {
            0 -> {
                val basketScreen = screen as PSFoodDistributionBasketScreen
                DistributionDialogs.showConfirmationDialog(basketScreen.requireContext(), ConfirmBasketAction(basketScreen), false)
            }

            1 -> {
                val personalIdScreen = screen as PSFoodDistributionByPersonalIdScreen
                val navigator = personalIdScreen.disbursementTeldaTixVM.navigator
                navigator.navigate(ActionOnlyNavDirections(R.id.showPSFoodDistributionScannerScreen))

                personalIdScreen.binding!!.personalIdInput.text.clear()
            }

            2 -> {
                (screen as PSFoodDistributionConfirmationScreen).disbursementTeldaTixVM.finishDistribution()
            }

            3 -> {
                val newBeneficiaryScreen = screen as PSFoodDistributionNewBeneficiaryScreen
                newBeneficiaryScreen.disbursementTeldaTixVM.clearNewBeneficiary()
                newBeneficiaryScreen.disbursementTeldaTixVM.navigator.navigateUp()
            }

            else -> {
                (screen as PSFoodDistributionScannerScreen).disbursementTeldaTixVM.navigator
                    .popBackStack(R.id.psFoodDistributionByPersonalIdScreen, false)
            }
        }
    }
}
