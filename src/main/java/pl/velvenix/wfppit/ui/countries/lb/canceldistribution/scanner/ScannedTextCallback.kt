/*
 * Forwards camera-recognised text to processCode with default arguments, so no scanned label is
 * built.
 */
package pl.velvenix.wfppit.ui.countries.lb.canceldistribution.scanner

internal class ScannedTextCallback(private val thisRef: LBCancelDistributionScannerScreen) :
        (String) -> Unit {
    override fun invoke(text: String) {
        thisRef.viewModel.processCode(text)
    }

}
