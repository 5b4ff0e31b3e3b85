package pl.velvenix.wfppit.ui.countries.template.pridatia.householdscanner

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.template.pridatia.TEPridaTiaCollectorFlowData
import pl.velvenix.wfppit.ui.countries.template.pridatia.TEPridaTiaFlowData

/**
 * Where a beneficiary found goes: several of one household to the choice of collector, one whose
 * card waits to the ID check, or, without an ID on record, to the collector without one.
 */
sealed class ScannerNavigation(override val actionId: Int, key: String, data: Any) : NavDirections {
    override val arguments = bundleOf(key to data)

    class ToCollector(teFlowData: TEPridaTiaCollectorFlowData) :
        ScannerNavigation(R.id.showDuplicateIdSelectionScreen, "tePridaTiaCollectorFlowData", teFlowData)

    class ToDistribution(teFlowData: TEPridaTiaFlowData) : ScannerNavigation(R.id.showWelbeViaScreen, "flowData", teFlowData)

    class ToDistributionWithId(teFlowData: TEPridaTiaFlowData) :
        ScannerNavigation(R.id.showDocumentVerificationScreen, "flowData", teFlowData)
}
