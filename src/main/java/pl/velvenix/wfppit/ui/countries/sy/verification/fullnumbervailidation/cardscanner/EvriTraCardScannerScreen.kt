package pl.velvenix.wfppit.ui.countries.sy.verification.fullnumbervailidation.cardscanner

import app.injection.ScannerCamera
import pl.velvenix.wfppit.main.BaseFragment

/**
 * Syria's card scanner, written from its caller in the build, the R8 hub
 * HouseholdBeneficiarySelectionActions' case 16: only the camera it starts. No graph or direction leads
 * to it, and its view model is declared nowhere (README).
 */
class EvriTraCardScannerScreen : BaseFragment() {
    var scanner: ScannerCamera? = null
}
