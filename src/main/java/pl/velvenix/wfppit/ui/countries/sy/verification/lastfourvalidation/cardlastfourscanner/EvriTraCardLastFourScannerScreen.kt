package pl.velvenix.wfppit.ui.countries.sy.verification.lastfourvalidation.cardlastfourscanner

import app.injection.ScannerCamera
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.BaseViewModel
import pl.velvenix.wfppit.utils.NfcHelper
import pl.velvenix.design.components.scanner.ScannerMethodType

/**
 * Syria's card last-four scanner, with only what its callers use: of
 * DuplicateIdSelectionScreenAction's case 15 and HouseholdBeneficiarySelectionActions' case 17, the
 * camera whose torch the first turns on and the view model whose navigator the second goes back through;
 * of the jo ScannerScreenContent's last case, the NFC helper it asks and the handlers it hands its
 * content, which have no state to act on. No graph or direction leads to it, and it has no view model of
 * its own.
 */
class EvriTraCardLastFourScannerScreen : BaseFragment() {
    var scanner: ScannerCamera? = null
    lateinit var viewModel: BaseViewModel
    var nfcHelper: NfcHelper? = null

    fun onScannerMethodSelected(type: ScannerMethodType) {}
    fun onCameraTextRecognized(text: String) {}
    fun onScanAgainClicked() {}
    fun onEnterManuallyClicked(number: String) {}
}
