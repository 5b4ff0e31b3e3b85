package states

import pl.velvenix.wfppit.domain.model.Beneficiary
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.mvvm.Loadable
import pl.velvenix.wfppit.ui.teldatix.distribute.Document

/**
 * Niger's card distribution as its screens share it: the beneficiary found, the household groups
 * they belong to (household id -> its name and members), the one chosen and the card kept for it.
 */
data class CardDistributionState(
    override val isLoading: Boolean = false,
    val document: Document? = null,
    val beneficiary: Beneficiary? = null,
    val beneficiaryId: String? = null,
    val beneficiaries: List<Beneficiary> = emptyList(),
    val householdGroups: Map<String, HouseholdGroup>? = null,
    val householdMembershipId: String? = null,
    val collector: Beneficiary? = null,
    val idType: String? = null,
    val idNumber: String? = null,
    val paymentInstrument: PaymentInstrument? = null,
    val isScannerActive: Boolean = false,
) : Loadable {

    data class HouseholdGroup(val householdName: String?, val members: List<Beneficiary>)

    override fun withLoading(isLoading: Boolean) = copy(isLoading = isLoading)
    fun withBeneficiary(beneficiary: Beneficiary?) = copy(beneficiary = beneficiary)
    fun withBeneficiaryId(beneficiaryId: String?) = copy(beneficiaryId = beneficiaryId)
    fun withHouseholdMembershipId(householdMembershipId: String?) = copy(householdMembershipId = householdMembershipId)
    fun withIdType(idType: String?) = copy(idType = idType)
    fun withIdNumber(idNumber: String?) = copy(idNumber = idNumber)
    fun withScannerActive(isScannerActive: Boolean) = copy(isScannerActive = isScannerActive)
    fun withPaymentInstrument(paymentInstrument: PaymentInstrument?) = copy(paymentInstrument = paymentInstrument)

    companion object {
        fun empty() = CardDistributionState()
    }
}
