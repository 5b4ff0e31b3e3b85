package app.cgverificationmethod

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import pl.velvenix.wfppit.ui.countries.cg.pridatia.CGPridaTiaFlowData
import pl.velvenix.wfppit.productiontest.R

/**
 * The Republic of Congo's verification method actions: the case number scanner, with no flow data
 * while the collector is still to be found, as its one caller, ScreenActionDispatcher, runs them.
 */
class CGVerificationMethodActions {

    data class ShowCaseNumberScannerScreen(val cgPridaTiaFlowData: CGPridaTiaFlowData?) : NavDirections {
        override val actionId = R.id.showCaseNumberScannerScreen

        override val arguments get() = bundleOf("cgPridaTiaFlowData" to cgPridaTiaFlowData)
    }
}
