package pl.velvenix.wfppit.ui.countries.cf.pridatia.documentscanner

import androidx.navigation.NavDirections
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.cf.pridatia.CFPridaTiaCollectorFlowData
import pl.velvenix.wfppit.ui.countries.cf.pridatia.CFPridaTiaFlowData
import androidx.core.os.bundleOf

/**
 * Where the Central African Republic's document scanner goes on: the beneficiary and their
 * household's card to the card's check, several who hold the ID read to the choice of the collector.
 */
object ObserverCallback {
    fun cardSelected(flowData: CFPridaTiaFlowData): NavDirections = object : NavDirections {
        override val actionId = R.id.showCardVerificationScreen
        override val arguments = bundleOf("cfPridaTiaFlowData" to flowData)
    }

    fun collectorSelected(collectorFlowData: CFPridaTiaCollectorFlowData): NavDirections = object : NavDirections {
        override val actionId = R.id.showDuplicateIdSelectionScreen
        override val arguments = bundleOf("collectorFlowData" to collectorFlowData)
    }
}
