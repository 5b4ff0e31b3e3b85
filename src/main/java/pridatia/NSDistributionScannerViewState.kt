package pridatia

import pl.velvenix.wfppit.domain.model.Beneficiary
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.mvvm.Loadable
import pl.velvenix.wfppit.ui.teldatix.distribute.Document
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType

/**
 * Northwest Syria's card distribution as its screens show it: what the scanner reads (scanning, or
 * paused on the code read), the collector found by the ID read, the card handed out.
 */
data class NSDistributionScannerViewState(
    override val isLoading: Boolean = false,
    val isScanning: Boolean = true,
    val scannedCode: String? = null,
    val scanType: ScanType? = null,
    val document: Document? = null,
    val beneficiary: Beneficiary? = null,
    val card: PaymentInstrument? = null,
    val distributorName: String? = null,
) : Loadable {
    override fun withLoading(isLoading: Boolean) = copy(isLoading = isLoading)
}
