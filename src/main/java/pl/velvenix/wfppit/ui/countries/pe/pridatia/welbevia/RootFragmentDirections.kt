package pl.velvenix.wfppit.ui.countries.pe.pridatia.welbevia

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.pe.pridatia.PEPridaTiaFlowData

/**
 * The global actions of Peru's card distribution graph.
 */
object RootFragmentDirections {
    /**
     * To the witnesses who vouch for a collector whose record still holds no ID.
     */
    fun peGlobalCheckForWelbeViaScreenAction(stillNoData: Boolean, pePridaTiaFlowData: PEPridaTiaFlowData): NavDirections = object : NavDirections {
        override val actionId = R.id.peGlobalCheckForWelbeViaScreenAction
        override val arguments = bundleOf("stillNoData" to stillNoData, "pePridaTiaFlowData" to pePridaTiaFlowData)
    }
}
