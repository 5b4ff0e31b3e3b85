package pl.velvenix.wfppit.ui.countries.cd.distribution

import pl.velvenix.wfppit.domain.model.Beneficiary
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.domain.model.Witness
import pl.velvenix.wfppit.mvvm.Loadable
import pl.velvenix.wfppit.ui.teldatix.distribute.Document
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType

/**
 * One pass through DR Congo's card distribution, shared by its screens: how the beneficiary was
 * identified (the document and the value scanned or typed for it), who was found and chosen, the
 * card scanned for them, the witnesses who vouch for a beneficiary without an ID and the result.
 * Each with* returns a changed copy.
 *
 * beneficiaries are the ones offered: the site's for the search, then those the identification
 * matched; beneficiaryGroups holds them by household when the search found a household.
 */
data class ScannerState(
    override val isLoading: Boolean = false,
    val document: Document? = null,
    val scanType: ScanType? = null,
    val scannedValue: String? = null,
    val resume: Boolean = true,
    val beneficiaries: List<Beneficiary> = emptyList(),
    val beneficiaryGroups: Map<String, BeneficiaryGroup>? = null,
    val chooseMode: Boolean = false,
    val selectedBeneficiary: Beneficiary? = null,
    val scannedBeneficiary: Beneficiary? = null,
    val scannedIdNumber: String? = null,
    val verifiedDocument: String? = null,
    val paymentInstrument: PaymentInstrument? = null,
    val cardScanned: Boolean = false,
    val witnesses: List<Witness>? = null,
    val witnessesConfirmed: Boolean = false,
    val witnessToEdit: Witness? = null,
    val verificationResult: Boolean? = null,
    val distributionResult: Boolean? = null,
    val errorMessage: String? = null,
) : Loadable {

    /**
     * A household the search found, with the beneficiaries who may collect for it.
     */
    data class BeneficiaryGroup(val name: String, val beneficiaries: List<Beneficiary>)

    /**
     * The beneficiary the card goes to.
     */
    val beneficiary: Beneficiary? get() = selectedBeneficiary

    /**
     * The household the card goes to: the chosen beneficiary's first.
     */
    val householdId: String? get() = selectedBeneficiary?.householdMemberships?.firstOrNull()?.householdId

    override fun withLoading(isLoading: Boolean) = copy(isLoading = isLoading)

    fun withDocument(document: Document?) = copy(document = document)

    fun withBeneficiaries(beneficiaries: List<Beneficiary>) = copy(beneficiaries = beneficiaries)

    fun withSelectedBeneficiary(beneficiary: Beneficiary?) = copy(selectedBeneficiary = beneficiary)

    fun withBeneficiary(beneficiary: Beneficiary?) = withSelectedBeneficiary(beneficiary)

    fun withScannedBeneficiary(beneficiary: Beneficiary?) = copy(scannedBeneficiary = beneficiary)

    fun withScannedIdNumber(idNumber: String?) = copy(scannedIdNumber = idNumber)

    fun withDocumentCode(code: String?) = copy(scannedValue = code)

    fun withScannedCode(code: String?) = copy(scannedValue = code)

    fun withPaymentInstrument(paymentInstrument: PaymentInstrument?) = copy(paymentInstrument = paymentInstrument)

    fun withScannedInstrument(paymentInstrument: PaymentInstrument?) = withPaymentInstrument(paymentInstrument)

    fun withCardScanned(cardScanned: Boolean) = copy(cardScanned = cardScanned)

    @Suppress("UNCHECKED_CAST")
    fun withWitnesses(witnesses: List<Any>?) = copy(witnesses = witnesses as List<Witness>?)

    fun withWitnessesConfirmed(confirmed: Boolean) = copy(witnessesConfirmed = confirmed)

    fun withWitnessToEdit(witness: Witness?) = copy(witnessToEdit = witness)

    fun withVerificationResult(result: Boolean?) = copy(verificationResult = result)

    fun withDistributionResult(result: Boolean?) = copy(distributionResult = result)

    fun withErrorMessage(message: String?) = copy(errorMessage = message)

    companion object {
        fun initial() = ScannerState()

        fun emptyState() = ScannerState()
    }
}

/**
 * The key of the way of identifying the beneficiary (PERSONAL_ID, SEARCH_BY_FIELDS...).
 */
fun Document.typeKey(): String? = type
