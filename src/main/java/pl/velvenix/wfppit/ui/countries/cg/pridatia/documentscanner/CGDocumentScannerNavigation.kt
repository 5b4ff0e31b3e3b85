package pl.velvenix.wfppit.ui.countries.cg.pridatia.documentscanner

import android.os.Bundle
import androidx.navigation.NavDirections
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.cg.pridatia.CGPridaTiaCollectorFlowData
import pl.velvenix.wfppit.ui.countries.cg.pridatia.CGPridaTiaFlowData

/**
 * Where the document scanner goes: the card verification with the beneficiary and card, or the
 * choice among the beneficiaries the ID matched.
 */
sealed class CGDocumentScannerNavigation : NavDirections {
    data class ShowDistribution(val cgPridaTiaFlowData: CGPridaTiaFlowData) : CGDocumentScannerNavigation() {
        override val actionId = R.id.showCardVerificationScreen
        override val arguments get() = Bundle().apply { putParcelable("cgPridaTiaFlowData", cgPridaTiaFlowData) }
    }

    data class ShowCollector(val cgPridaTiaCollectorFlowData: CGPridaTiaCollectorFlowData) : CGDocumentScannerNavigation() {
        override val actionId = R.id.showHouseholdBeneficiarySelectionScreen
        override val arguments get() = Bundle().apply { putParcelable("cgPridaTiaCollectorFlowData", cgPridaTiaCollectorFlowData) }
    }
}
