package pl.velvenix.wfppit.ui.countries.gt.pridatia.searchbyname

import android.os.Bundle
import androidx.navigation.NavDirections
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.gt.pridatia.GTPridaTiaFlowData

/**
 * Where the search goes with the chosen beneficiary: to the check of the ID the beneficiary has,
 * or, with none on record, to taking the collector without one.
 */
class GTSearchByNameDirections private constructor() {
    data class ShowDocumentVerificationScreen(val gtPridaTiaFlowData: GTPridaTiaFlowData) : NavDirections {
        override val actionId: Int = R.id.showDocumentVerificationScreen

        override val arguments: Bundle
            get() = Bundle().apply { putParcelable("gtPridaTiaFlowData", gtPridaTiaFlowData) }
    }

    data class ShowWelbeViaScreen(val gtPridaTiaFlowData: GTPridaTiaFlowData) : NavDirections {
        override val actionId: Int = R.id.showWelbeViaScreen

        override val arguments: Bundle
            get() = Bundle().apply { putParcelable("gtPridaTiaFlowData", gtPridaTiaFlowData) }
    }
}
