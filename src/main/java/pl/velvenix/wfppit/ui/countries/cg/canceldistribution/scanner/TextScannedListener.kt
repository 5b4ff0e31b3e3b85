/*
 * Sends each camera text result to processCode as non-NFC input, leaving barcode analysis running.
 */
package pl.velvenix.wfppit.ui.countries.cg.canceldistribution.scanner

class TextScannedListener(val screen: CGCancelDistributionScannerScreen) :
    (String) -> Unit {
    override fun invoke(text: String) {
        screen.viewModel.processCode(text, false)
    }
}
