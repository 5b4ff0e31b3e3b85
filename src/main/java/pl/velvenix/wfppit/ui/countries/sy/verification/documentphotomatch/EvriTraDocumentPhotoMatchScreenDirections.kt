package pl.velvenix.wfppit.ui.countries.sy.verification.documentphotomatch

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.sy.verification.EvriTraFlowData

/**
 * Where the photo match goes on: the confirmation, or (after an earlier photo match) the document's
 * confirmation or the card's verification, each with the flow data under flowData.
 */
object EvriTraDocumentPhotoMatchScreenDirections {
    fun goToConfirmationScreen(flowData: EvriTraFlowData): NavDirections = directions(R.id.goToConfirmationScreen, flowData)

    fun goToDocumentConfirmation(flowData: EvriTraFlowData): NavDirections = directions(R.id.goToDocumentConfirmation, flowData)

    fun goToCardVerification(flowData: EvriTraFlowData): NavDirections = directions(R.id.goToCardVerification, flowData)

    private fun directions(id: Int, flowData: EvriTraFlowData) = object : NavDirections {
        override val actionId = id
        override val arguments = bundleOf("flowData" to flowData)
    }
}
