package scopecards

import pl.velvenix.wfppit.domain.model.Beneficiary
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.mvvm.Loadable
import pl.velvenix.wfppit.ui.teldatix.distribute.Document
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType

/**
 * Syria's scope card distribution as its screens show it (the R8 hubs also call it SyDistributionState and
 * BeneficiaryScreenState): the device's beneficiaries, the collector found by the ID read (beneficiary,
 * idNumber, document), the household card read (householdId), the scope card read (instrument), what the
 * scanner reads and the last item it read.
 */
data class SYScopecardsDistributionViewState(
    override val isLoading: Boolean = false,
    val beneficiaries: List<Beneficiary>? = null,
    val beneficiary: Beneficiary? = null,
    val idNumber: String? = null,
    val document: Document? = null,
    val householdId: String? = null,
    val scanType: ScanType? = null,
    val scannedItem: String? = null,
    val instrument: PaymentInstrument? = null,
    val distributorName: String? = null,
) : Loadable {
    override fun withLoading(isLoading: Boolean) = copy(isLoading = isLoading)
    fun setLoading(isLoading: Boolean) = copy(isLoading = isLoading)
    fun setScannedItem(scannedItem: String?) = copy(scannedItem = scannedItem)
    fun withBeneficiaries(beneficiaries: List<Beneficiary>) = copy(beneficiaries = beneficiaries)
}
