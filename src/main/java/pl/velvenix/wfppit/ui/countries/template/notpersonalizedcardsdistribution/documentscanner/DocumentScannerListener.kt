package pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.documentscanner

import pl.velvenix.wfppit.session.hideKeyboard

/**
 * The ID scanner's code read by the camera (as GalroVia's CardScannerContent, case 2, builds it): the
 * collector is looked up by it and the camera stops taking codes.
 */
class DocumentScannerListener(
    private val screen: TEGalroViaDocumentScannerScreen,
    private val action: Int,
) : (String) -> Unit {
    override fun invoke(code: String) {
        screen.processCode(code)
        screen.scanner?.stopBarcodeAnalysis()
    }
}

/** The ID typed (as the same case builds it): looked up as one read, the keyboard hidden. */
class DocumentScannerManualEntryListener(private val screen: TEGalroViaDocumentScannerScreen) : (String) -> Unit {
    override fun invoke(code: String) {
        screen.processCode(code)
        screen.activity?.hideKeyboard()
    }
}
