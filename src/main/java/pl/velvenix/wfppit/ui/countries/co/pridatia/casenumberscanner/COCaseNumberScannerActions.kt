package pl.velvenix.wfppit.ui.countries.co.pridatia.casenumberscanner

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.co.pridatia.COPridaTiaCollectorFlowData
import pl.velvenix.wfppit.ui.countries.co.pridatia.COPridaTiaFlowData

/**
 * Where a personal ID on record leads: the card check of its one collector (COCardVerificationScreenArgs'
 * argument), or the choice among several who hold it.
 */
class COCaseNumberScannerActions {

    data class ShowCardVerificationScreen(val coPridaTiaFlowData: COPridaTiaFlowData) : NavDirections {
        override val actionId = R.id.showCardVerificationScreen

        override val arguments: Bundle get() = bundleOf("coPridaTiaFlowData" to coPridaTiaFlowData)
    }

    data class ShowDuplicateIdSelectionScreen(val coPridaTiaCollectorFlowData: COPridaTiaCollectorFlowData) : NavDirections {
        override val actionId = R.id.showDuplicateIdSelectionScreen

        override val arguments: Bundle get() = bundleOf("coPridaTiaCollectorFlowData" to coPridaTiaCollectorFlowData)
    }
}
