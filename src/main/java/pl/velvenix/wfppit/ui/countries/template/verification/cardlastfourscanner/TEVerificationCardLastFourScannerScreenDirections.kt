package pl.velvenix.wfppit.ui.countries.template.verification.cardlastfourscanner

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.template.verification.TEVerificationFlowData

object TEVerificationCardLastFourScannerScreenDirections {
    /** Back to the bank card check, with the card's code in the flow data. */
    fun showNextScreen(flowData: TEVerificationFlowData): NavDirections = object : NavDirections {
        override val actionId = R.id.showNextScreen
        override val arguments get() = bundleOf("templateVerificationCollectorFlowData" to flowData)
    }
}
