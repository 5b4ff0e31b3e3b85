package bfdocument

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.bf.pridatia.BFLorraTraOperationType
import pl.velvenix.wfppit.ui.countries.bf.pridatia.BFPridaTiaFlowData

/**
 * Burkina Faso's ID check's way to the ID form (StartingScreenClickHandler's case 8): the flow data
 * under the key the form reads, to add an ID.
 */
class BFDocumentVerificationDirections private constructor() {
    data class ShowLorraTraScreen(
        val bfPridaTiaFlowData: BFPridaTiaFlowData,
        val operationType: BFLorraTraOperationType = BFLorraTraOperationType.ADD,
    ) : NavDirections {
        override val actionId: Int get() = R.id.showLorraTraScreen
        override val arguments: Bundle get() = bundleOf("bfPridaTiaFlowData" to bfPridaTiaFlowData, "operationType" to operationType)
    }
}
