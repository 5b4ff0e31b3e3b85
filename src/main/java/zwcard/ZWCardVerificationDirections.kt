package zwcard

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.zw.pridatia.ZWPridaTiaFlowData

/**
 * Zimbabwe's card check's way on (StartingScreenClickHandler's case 16): the card scanner, with the
 * flow data under the key it reads.
 */
class ZWCardVerificationDirections private constructor() {
    data class ShowNextScreen(val zimbabwePridaTiaFlowData: ZWPridaTiaFlowData) : NavDirections {
        override val actionId: Int get() = R.id.showCardScannerScreen
        override val arguments: Bundle get() = bundleOf("zimbabwePridaTiaFlowData" to zimbabwePridaTiaFlowData)
    }
}
