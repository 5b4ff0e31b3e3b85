package pl.velvenix.wfppit.ui.countries.bf.pridatia.documentscanner

import pl.velvenix.wfppit.ui.countries.bf.pridatia.BFPridaTiaFlowData

/**
 * What Burkina Faso's document scanner screen is asked to do: start reading again, or open the
 * card's check with the flow data found.
 */
sealed class BFDocumentScannerViewAction {
    object OpenScanner : BFDocumentScannerViewAction()
    class ShowVerification(val flowData: BFPridaTiaFlowData) : BFDocumentScannerViewAction()
}
