/*
 * Re-enables scanning by asking the view model to resume and clear its label.
 */
package pl.velvenix.wfppit.ui.countries.lb.canceldistribution.scanner

internal class ResumeScanningCallback(private val thisRef: LBCancelDistributionScannerScreen
): () -> Unit {
    override fun invoke() {
        thisRef.viewModel.resumeScanning()
    }

}
