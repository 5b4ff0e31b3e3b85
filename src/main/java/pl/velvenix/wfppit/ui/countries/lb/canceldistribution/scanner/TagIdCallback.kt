package pl.velvenix.wfppit.ui.countries.lb.canceldistribution.scanner

import pl.velvenix.wfppit.mvvm.viewState

/**
 * Tags read while scanning is paused are dropped, not queued.
 */
internal class TagIdCallback(private val thisRef: LBCancelDistributionScannerScreen) :
    (String) -> Unit {
    override fun invoke(tagId: String) {
        // NFC tags are only handled while scanning is active
        if (thisRef.viewModel.viewState.resume) {
            thisRef.viewModel.processCode(tagId, isNfc = true)
        }
    }

}
