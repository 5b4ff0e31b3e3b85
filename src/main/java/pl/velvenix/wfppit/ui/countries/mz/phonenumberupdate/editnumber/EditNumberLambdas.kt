package pl.velvenix.wfppit.ui.countries.mz.phonenumberupdate.editnumber

import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.cardscanner.TEGalroViaScannerScreen

/**
 * The not-personalised card scanner's code read by the camera (as its one caller, GalroVia's
 * CardScannerContent, case 0, builds it, with case 28): the card is looked up by it and the camera stops
 * taking codes, as the screen does for a barcode.
 */
class EditNumberLambdas(
    private val screen: TEGalroViaScannerScreen,
    private val case: Int,
) : (String) -> Unit {
    override fun invoke(code: String) {
        screen.viewModel.processCode(code)
        screen.cardScanner?.stopBarcodeAnalysis()
    }
}
