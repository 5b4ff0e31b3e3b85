package state

import pl.velvenix.wfppit.domain.model.Beneficiary
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.mvvm.Loadable
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType

/**
 * Northwest Syria's PIN distribution as its screens show it: the household read and its members
 * (beneficiaries, the one chosen to collect: currentBeneficiary), the household's card, the PIN kept
 * for it, and what the scanner reads.
 */
data class NSPinsDistributionState(
    override val isLoading: Boolean = false,
    val householdId: String? = null,
    val beneficiaries: List<Beneficiary> = emptyList(),
    val currentBeneficiary: Beneficiary? = null,
    val card: PaymentInstrument? = null,
    val pin: PaymentInstrument? = null,
    val scanType: ScanType? = null,
    val comments: String? = null,
    val capturedPhoto: CapturedPhoto? = null,
    val distributorName: String? = null,
) : Loadable {
    /** A photo taken of the collector, as the distribution sends it. */
    data class CapturedPhoto(val uploadFileName: String?)

    override fun withLoading(isLoading: Boolean) = copy(isLoading = isLoading)
    fun withBeneficiaries(beneficiaries: List<Beneficiary>) = copy(beneficiaries = beneficiaries)
}
