package verifymethod

import android.os.Bundle
import pl.velvenix.wfppit.mvvm.BaseViewModel
import pl.velvenix.wfppit.productiontest.R

/**
 * The start of Burkina Faso's scope card distribution: the ways the collector is looked up.
 */
class BFCardsDistributionVerifyMethodViewModel : BaseViewModel() {

    /**
     * The collector's personal ID read; no flow data yet, so the scanner looks the ID up.
     */
    fun onPersonalIdClick() = navigator.navigate(R.id.showDocumentScannerScreen, Bundle())

    fun onNameClick() = navigator.navigate(R.id.showSearchByNameScreen, Bundle())

    /**
     * The household's ID read from its card.
     */
    fun onHouseholdClick() = navigator.navigate(R.id.showHouseholdScannerScreen, Bundle())
}
