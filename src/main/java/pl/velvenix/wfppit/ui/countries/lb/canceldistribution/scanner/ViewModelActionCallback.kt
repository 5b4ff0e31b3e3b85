/*
 * Resets the view model to its default state and a fresh item filter.
 */
package pl.velvenix.wfppit.ui.countries.lb.canceldistribution.scanner

internal class ViewModelActionCallback(private val thisRef: LBCancelDistributionScannerScreen
): () -> Unit {
    override fun invoke() {
        thisRef.viewModel.reset()
    }

}
