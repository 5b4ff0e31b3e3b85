package app.coverificationmethod

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.co.pridatia.COPridaTiaFlowData

/**
 * The actions of Colombia's verification method screen.
 */
class COVerificationMethodActions {

    /**
     * The personal ID scanner, opened with no flow data when the collector is still to be found.
     */
    data class ShowCaseNumberScannerScreen(val coPridaTiaFlowData: COPridaTiaFlowData?) : NavDirections {
        override val actionId = R.id.showCaseNumberScannerScreen

        override val arguments: Bundle get() = bundleOf("coPridaTiaFlowData" to coPridaTiaFlowData)
    }
}
