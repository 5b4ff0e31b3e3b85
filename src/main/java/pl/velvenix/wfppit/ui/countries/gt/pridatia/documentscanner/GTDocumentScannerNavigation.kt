package pl.velvenix.wfppit.ui.countries.gt.pridatia.documentscanner

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.gt.pridatia.GTPridaTiaCollectorFlowData
import pl.velvenix.wfppit.ui.countries.gt.pridatia.GTPridaTiaFlowData

/**
 * Where a matched ID leads: the card for the one collector, or the choice among several who share
 * the ID.
 */
sealed class GTDocumentScannerNavigation : NavDirections {
    data class ShowDistribution(val flowData: GTPridaTiaFlowData) : GTDocumentScannerNavigation() {
        override val actionId: Int = R.id.showCardScannerScreen
        override val arguments: Bundle get() = bundleOf("gtPridaTiaFlowData" to flowData)
    }

    data class ShowCollector(val collectorFlowData: GTPridaTiaCollectorFlowData) : GTDocumentScannerNavigation() {
        override val actionId: Int = R.id.showDuplicateIdSelectionScreen
        override val arguments: Bundle get() = bundleOf("gtPridaTiaCollectorFlowData" to collectorFlowData)
    }
}
