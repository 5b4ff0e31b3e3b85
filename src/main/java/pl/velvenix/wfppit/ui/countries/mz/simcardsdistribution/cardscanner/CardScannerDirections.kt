/*
 * Tells navigation to go from the card scanner to the receipt, carrying the flow data under
 * "mozambiquePridaTiaFlowData", the key MZCardVerificationSuccessScreen reads it from.
 */
package pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.cardscanner

import android.os.Bundle
import androidx.navigation.NavDirections
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.MZPridaTiaFlowData

/**
 * From the card scanner to the receipt of the card found.
 */
data class CardScannerDirections(val mozambiquePridaTiaFlowData: MZPridaTiaFlowData) : NavDirections {
    override val actionId: Int get() = R.id.showMZCardVerificationSuccessScreen
    /**
     * A new Bundle is built on each read, so callers never share one.
     */
    override val arguments: Bundle get() = Bundle().apply { putParcelable("mozambiquePridaTiaFlowData", mozambiquePridaTiaFlowData) }
}
