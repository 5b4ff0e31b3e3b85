package pl.velvenix.wfppit.ui.countries.pe.pridatia.confirmation

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.pe.pridatia.PEPridaTiaFlowData

/**
 * The confirmation's OK: back to the start of the distribution for the next beneficiary.
 */
object PEConfirmationScreenDirections {
    fun actionConfirmationToBeneficiaryList(pePridaTiaFlowData: PEPridaTiaFlowData): NavDirections = object : NavDirections {
        override val actionId = R.id.actionConfirmationToBeneficiaryList
        override val arguments = bundleOf("pePridaTiaFlowData" to pePridaTiaFlowData)
    }
}
