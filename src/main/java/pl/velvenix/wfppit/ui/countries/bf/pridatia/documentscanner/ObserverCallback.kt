package pl.velvenix.wfppit.ui.countries.bf.pridatia.documentscanner

import androidx.navigation.NavDirections
import pl.velvenix.wfppit.ui.countries.bf.pridatia.BFPridaTiaFlowData

/**
 * Where Burkina Faso's document scanner goes on: the collector and their household's card to the
 * card's check.
 */
sealed class ObserverCallback : NavDirections {
    class Success(flowData: BFPridaTiaFlowData) : ObserverCallback(),
        NavDirections by BFDocumentScannerScreenDirections.showCardVerificationScreen(flowData)
}
