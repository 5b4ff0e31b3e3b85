package pl.velvenix.wfppit.ui.countries.pe.pridatia.documentscanner

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.pe.pridatia.PEPridaTiaCollectorFlowData
import pl.velvenix.wfppit.ui.countries.pe.pridatia.PEPridaTiaFlowData

/**
 * Where Peru's document scanner goes on: the one beneficiary found to the card's check, several
 * who hold the ID read to the choice of the collector.
 */
sealed class ObserverCallback : NavDirections {
    data class Distribution(val pePridaTiaFlowData: PEPridaTiaFlowData) : ObserverCallback() {
        override val actionId = R.id.showCardVerificationScreen
        override val arguments: Bundle get() = bundleOf("pePridaTiaFlowData" to pePridaTiaFlowData)
    }

    data class Collector(val collectorFlowData: PEPridaTiaCollectorFlowData) : ObserverCallback() {
        override val actionId = R.id.showDuplicateIdSelectionScreen
        override val arguments: Bundle get() = bundleOf("collectorFlowData" to collectorFlowData)
    }
}
