package pl.velvenix.wfppit.ui.countries.co.pridatia.cardscanner

import pl.velvenix.wfppit.ui.countries.co.pridatia.COPridaTiaFlowData

sealed class CardScannerEvent {
    /**
     * The card read is the one to hand over: on to the card's success screen with it.
     */
    data class NavigateToDistribution(val coPridaTiaFlowData: COPridaTiaFlowData) : CardScannerEvent()
}
