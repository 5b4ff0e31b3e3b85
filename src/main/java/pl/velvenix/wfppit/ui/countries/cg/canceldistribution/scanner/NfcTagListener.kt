package pl.velvenix.wfppit.ui.countries.cg.canceldistribution.scanner

class NfcTagListener(val screen: CGCancelDistributionScannerScreen) :
    (String) -> Unit {
    override fun invoke(tagId: String) {
        // Tags are only processed while the scanner is waiting for input
        if (screen.viewModel.value.progressValue) {
            // Passing true keeps NFC matching when NFC is the selected method.
            screen.viewModel.processCode(tagId, true)
        }
    }
}
