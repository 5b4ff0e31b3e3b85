package pl.velvenix.wfppit.ui.countries.template.verification.simcards.documentphotomatch

import pl.velvenix.wfppit.ui.sendreceiveflow.receivecards.addcardsscanner.SRFAddCardsScannerScreen

/**
 * An R8 group of handlers; its cases the cards scanners' lowered content (co CardsReturnScannerContent) builds:
 * 6 and 11, Scan next on the cards tab's add-cards and the receive add-cards scanners (both the add-cards scanner).
 */
class DocumentPhotoMatchCallback(val case: Int, val screen: Any) : () -> Unit {
    override fun invoke() = (screen as SRFAddCardsScannerScreen).viewModel.resumeScanning()
}
