package pl.velvenix.wfppit.ui.countries.zw.pridatia.cardscanner

import android.os.Bundle
import androidx.navigation.NavDirections
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.zw.pridatia.ZWPridaTiaFlowData

/**
 * Where Zimbabwe's card scanner goes once the card matches (written from ZWCardScannerViewModel):
 * the verification success, with the flow data under the key the flow's other directions use.
 */
object ZWCardScannerDirections {
    fun showVerificationSuccessScreen(zimbabwePridaTiaFlowData: ZWPridaTiaFlowData): NavDirections =
        object : NavDirections {
            override val actionId: Int = R.id.showVerificationSuccessScreen
            override val arguments: Bundle = Bundle().apply {
                putParcelable("zimbabwePridaTiaFlowData", zimbabwePridaTiaFlowData)
            }
        }
}
