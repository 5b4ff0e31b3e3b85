package pl.velvenix.wfppit.ui.countries.rw.verification.documentscanner

/** The document code the camera reads with OCR on (ScreenEventHandler's case 4 names it): goes to the screen's check. */
class RWDocumentOnCodeListener(private val screen: RWVerificationDocumentScannerScreen) : (String) -> Unit {
    override fun invoke(code: String) = screen.viewModel.onDocumentScanned(code)
}
