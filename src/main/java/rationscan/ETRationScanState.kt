package rationscan

import pl.velvenix.wfppit.domain.model.Beneficiary
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.mvvm.Loadable
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanStatus

/**
 * The state of Ethiopia's ration card distribution: the household number read and its members, the
 * beneficiary the last scan found, the household's ration card once its barcode is read, and the
 * steps done (statuses: the household, then the card).
 */
data class ETRationScanState(
    val scannedCode: String? = null,
    override val isLoading: Boolean = false,
    val isScanning: Boolean = true,
    val householdId: String? = null,
    val beneficiaries: List<Beneficiary> = emptyList(),
    val beneficiary: Beneficiary? = null,
    val card: PaymentInstrument? = null,
    val cardScanned: Boolean = false,
    val statuses: List<ScanStatus>? = null,
    val distributionType: String? = null,
) : Loadable {
    override fun withLoading(isLoading: Boolean) = copy(isLoading = isLoading)

    fun scanEnabled(enabled: Boolean) = copy(isScanning = enabled)

    fun withCardScanned(scanned: Boolean) = copy(cardScanned = scanned)

    fun withStatuses(statuses: List<ScanStatus>?) = copy(statuses = statuses)
}
