package mzdocumentverification

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import pl.velvenix.wfppit.productiontest.R

/**
 * Mozambique's SIM card ID check directions as ScreenAction's case 4 names them:
 * the ID check with the flow data.
 */
object MZDocumentVerificationDirections {
    fun showDocumentVerificationScreenAction(flowData: Any): NavDirections = object : NavDirections {
        override val actionId = R.id.showDocumentVerificationScreen
        override val arguments = bundleOf("flowData" to flowData)
    }
}
