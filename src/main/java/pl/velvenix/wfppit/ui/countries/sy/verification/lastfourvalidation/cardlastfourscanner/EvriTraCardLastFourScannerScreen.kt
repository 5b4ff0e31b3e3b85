package pl.velvenix.wfppit.ui.countries.sy.verification.lastfourvalidation.cardlastfourscanner

import app.injection.ScannerCamera
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.BaseViewModel
import pl.velvenix.wfppit.utils.NfcHelper
import pl.velvenix.design.components.scanner.ScannerMethodType

/**
 * Syria's card last-four scanner, written from its callers in the build, the R8 hubs
 * DuplicateIdSelectionScreenAction's case 15 and HouseholdBeneficiarySelectionActions' case 17: only the
 * camera whose torch the first turns on and the view model whose navigator the second goes back through;
 * and the jo ScannerScreenContent's last case: the NFC helper it asks and the handlers it hands its
 * content, which have no state to act on. No graph or direction leads to it, and its own view model is
 * declared nowhere (README).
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
