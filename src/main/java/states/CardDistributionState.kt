package states

import pl.velvenix.wfppit.domain.model.Beneficiary
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.domain.model.Witness
import pl.velvenix.wfppit.mvvm.Loadable
import pl.velvenix.wfppit.ui.teldatix.distribute.Document
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType

/**
 * Niger's card distribution as its screens share it: the beneficiary found, the household groups
 * they belong to (household id -> its name and members), the one chosen and the card kept for it,
 * then the card scanned for it (scanType says what the scanner reads) and the witnesses.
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
    val scanType: ScanType? = null,
    val isCardScanned: Boolean = false,
    val witnesses: List<Witness>? = null,
    val phoneNumber: String? = null,
    val gender: String? = null,
    val message: String? = null,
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
    fun withScanType(scanType: ScanType?) = copy(scanType = scanType)
    fun withCardScanned(isCardScanned: Boolean) = copy(isCardScanned = isCardScanned)
    fun withWitnesses(witnesses: List<Witness>?) = copy(witnesses = witnesses)
    /** One witness in place of those given so far; null drops them. */
    fun withWitness(witness: Witness?) = copy(witnesses = witness?.let { listOf(it) })
    fun withPhoneNumber(phoneNumber: String?) = copy(phoneNumber = phoneNumber)
    fun withGender(gender: String?) = copy(gender = gender)
    fun withMessage(message: String?) = copy(message = message)
    fun withDocument(document: Document?) = copy(document = document)

    companion object {
        fun empty() = CardDistributionState()
    }
}
