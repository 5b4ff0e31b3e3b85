/*
 * Builds the scope card starting screen's way to the card scanner: an anonymous NavDirections
 * holding the action id and a bundle with the flow data.
 */
package pl.velvenix.wfppit.ui.countries.template.verification.scopecards.startingscreen

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.template.verification.TEVerificationFlowData

/**
 * To the scope card scanner, with the flow data under "templateVerificationCollectorFlowData".
 */
class TEScopecardVerificationStartingScreenDirections private constructor() {
    companion object {
        fun showScannerScreen(templateVerificationCollectorFlowData: TEVerificationFlowData): NavDirections = object : NavDirections {
            override val actionId = R.id.showCardScannerScreen
            // The key has to match the one the scanner's arguments read, or the scanner cannot
            // find its flow data.
            override val arguments = bundleOf("templateVerificationCollectorFlowData" to templateVerificationCollectorFlowData)
        }
    }
}
