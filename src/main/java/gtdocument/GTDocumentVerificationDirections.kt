package gtdocument

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.gt.pridatia.GTPridaTiaFlowData

/**
 * Guatemala's ID check's way on (StartingScreenClickHandler's case 14): the document scanner, with the
 * flow data under the key it reads.
 */
class GTDocumentVerificationDirections private constructor() {
    data class ShowNextScreen(val gtPridaTiaFlowData: GTPridaTiaFlowData) : NavDirections {
        override val actionId: Int get() = R.id.showDocumentScannerScreen
        override val arguments: Bundle get() = bundleOf("gtPridaTiaFlowData" to gtPridaTiaFlowData)
    }
}
