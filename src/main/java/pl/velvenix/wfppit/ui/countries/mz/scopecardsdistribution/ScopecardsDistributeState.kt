/*
 * Immutable state for the scope card flow, replaced as a whole by the view model. Each with, clear
 * or hide helper returns a copy with one field or a group of fields changed and leaves the
 * receiver untouched. Callers must therefore assign the result back, as the view model does with
 * value = value.withX(...). Several fields start non-null: the lists, the default OperationGroup
 * and StartNavigationParameters, and isNoDataVisible, which starts as true.
 */
package pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution

import pl.velvenix.wfppit.domain.model.Beneficiary
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.domain.model.Witness
import pl.velvenix.wfppit.mvvm.Loadable
import pl.velvenix.wfppit.ui.teldatix.distribute.Document
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType

/**
 * The state Mozambique's scope card screens share (mz_scopecards_distribution_flow_navigation): the
 * site's beneficiaries, the one searched and their household, who collects, the household's card
 * and what the distribution gave.
 */
data class ScopecardsDistributeState(
    override val isLoading: Boolean = false,
    val beneficiary: Beneficiary? = null,
    val paymentInstrument: PaymentInstrument? = null,
    val voucherId: String? = null,
    val isNoDataVisible: Boolean = true,
    val isProcessing: Boolean = false,
    val cardId: String? = null,
    val scannedCode: String? = null,
    val error: String? = null,
    val isScanning: Boolean = false,
    val scannedItems: List<String> = emptyList(),
    val vouchers: List<String> = emptyList(),
    val selectedDocument: Document? = null,
    val distributionResult: Boolean? = null,
    val scanType: ScanType? = null,
    val scannedCards: List<PaymentInstrument> = emptyList(),
    val beneficiaries: List<Beneficiary> = emptyList(),
    val documents: List<Document> = emptyList(),
    val photo: String? = null,
    val signature: String? = null,
    val verifiedId: String? = null,
    val verificationMethod: String? = null,
    val household: String? = null,
    val alert: Int? = null,
    val idType: IdType? = null,
    val participant: Beneficiary? = null,
    val witnessId: String? = null,
    val collector: Beneficiary? = null,
    val householdId: String? = null,
    val shouldRefreshBeneficiaries: Boolean = false,
    val idVerification: Boolean? = null,
    val showModifyIdIdScreen: Boolean = false,
    val document: Document? = null,
    val internetConnection: Boolean? = null,
    val showProceedScreen: Boolean = false,
    val searchedBeneficiaries: List<Beneficiary> = emptyList(),
    val collectors: List<Beneficiary> = emptyList(),
    val selectedHousehold: String? = null,
    val distributeWithoutReferral: Boolean? = null,
    val activeDistribution: PaymentInstrument? = null,
    val showCollectorSelectionScreen: Boolean = false,
    val foundBeneficiaries: List<Beneficiary> = emptyList(),
    val beneficiariesByHousehold: Map<String, List<Beneficiary>>? = null,
    val startNavigation: StartNavigationParameters = StartNavigationParameters(),
    val distributeIncentivesGroup: DistributeIncentivesGroup? = null,
    val opGroup: OperationGroup = OperationGroup(),
    val fallbackName: String? = null,
    val witnesses: List<Witness>? = null,
    val instrument: PaymentInstrument? = null,
    val cardNumber: String? = null,
    val date: DistributionDate? = null,
    val scannedInstrument: PaymentInstrument? = null,
    val householdBeneficiaries: List<Beneficiary>? = null,
    val idDocumentsForDistribution: List<Document> = emptyList(),
    val sendUnmatchedPhotoToSalesforce: Boolean = true,
) : Loadable {
    // An alias of isLoading, so both always read the same value.
    val isProgress: Boolean get() = isLoading

    // Required by Loadable; only isLoading changes, so a loading toggle keeps the rest of the
    // state.
    override fun withLoading(isLoading: Boolean) = copy(isLoading = isLoading)

    // This beneficiary's idNumber is what onIdToVerify checks the collector's ID against, and
    // distributeCoroutine passes this beneficiary to the distribution.
    fun withBeneficiary(beneficiary: Beneficiary?) = copy(beneficiary = beneficiary)
    fun withPaymentInstrument(paymentInstrument: PaymentInstrument?) = copy(paymentInstrument = paymentInstrument)
    fun withVoucherId(voucherId: String?) = copy(voucherId = voucherId)
    fun withNoDataVisible(isNoDataVisible: Boolean) = copy(isNoDataVisible = isNoDataVisible)
    // Set by distributeCoroutine after a successful distribution; when the call comes from
    // distributeScannedCard, the value is the scanned card's barcode.
    fun withCardId(cardId: String?) = copy(cardId = cardId)
    fun withError(error: String?) = copy(error = error)
    fun withScanning(isScanning: Boolean) = copy(isScanning = isScanning)
    fun clearScannedItems() = copy(scannedItems = emptyList())
    fun withSelectedDocument(selectedDocument: Document?) = copy(selectedDocument = selectedDocument)
    // Null before any attempt and true after distributeCoroutine succeeds. A failed call leaves it
    // unchanged, because the exception path only shows an alert.
    fun withDistributionResult(distributionResult: Boolean?) = copy(distributionResult = distributionResult)
    fun withScanType(scanType: ScanType?) = copy(scanType = scanType)
    fun withScannedCards(scannedCards: List<PaymentInstrument>) = copy(scannedCards = scannedCards)
    // Replaces the whole list. refreshBeneficiariesCoroutine passes everything getBeneficiaries
    // returns, and onBeneficiarySearched later filters households out of this list.
    fun withBeneficiaries(beneficiaries: List<Beneficiary>) = copy(beneficiaries = beneficiaries)
    fun withDocuments(documents: List<Document>) = copy(documents = documents)
    fun withPhoto(photo: String?) = copy(photo = photo)
    fun withSignature(signature: String?) = copy(signature = signature)
    // Resets both verification fields together; withIdVerification alone leaves an earlier
    // verified ID in verifiedId.
    fun clearVerification() = copy(idVerification = null, verifiedId = null)
    fun withVouchers(vouchers: List<String>) = copy(vouchers = vouchers)
    // onIdToVerify stores the code as read, keeping its letter case, even though the match against
    // the record ignores case.
    fun withVerifiedId(verifiedId: String?) = copy(verifiedId = verifiedId)
    fun withVerificationMethod(verificationMethod: String?) = copy(verificationMethod = verificationMethod)
    fun withHousehold(household: String?) = copy(household = household)
    fun withAlert(alert: Int?) = copy(alert = alert)
    // Resets all four show and refresh flags in one copy; every other field keeps its value.
    fun clearFlags() = copy(showModifyIdIdScreen = false, showProceedScreen = false, showCollectorSelectionScreen = false, shouldRefreshBeneficiaries = false)
    // Written by SelectVerifyIdTypeScreen with the type picked there, just before it pops back.
    fun withIdType(idType: IdType?) = copy(idType = idType)
    fun withParticipant(participant: Beneficiary?) = copy(participant = participant)
    fun withWitnessId(witnessId: String?) = copy(witnessId = witnessId)
    fun withCollector(collector: Beneficiary?) = copy(collector = collector)
    // onBeneficiarySearched sets this from the first household membership, so it is null for a
    // beneficiary with no membership.
    fun withHouseholdId(householdId: String?) = copy(householdId = householdId)
    fun withRefreshBeneficiaries(refreshBeneficiaries: Boolean) = copy(shouldRefreshBeneficiaries = refreshBeneficiaries)
    // Null until a check. onIdToVerify sets false on a mismatch and true on a match for the
    // collector or a witness, but does not touch it when a witness is removed.
    fun withIdVerification(idVerification: Boolean?) = copy(idVerification = idVerification)
    fun hideModifyIdScreen() = copy(showModifyIdIdScreen = false)
    fun withDocument(document: Document?) = copy(document = document)
    fun withInternetConnection(internetConnection: Boolean?) = copy(internetConnection = internetConnection)
    fun hideProceedScreen() = copy(showProceedScreen = false)
    // onBeneficiarySearched puts the single found beneficiary here as a one-item list.
    fun withSearchedBeneficiaries(searchedBeneficiaries: List<Beneficiary>) = copy(searchedBeneficiaries = searchedBeneficiaries)
    fun withCollectors(collectors: List<Beneficiary>) = copy(collectors = collectors)
    fun withSelectedHousehold(selectedHousehold: String?) = copy(selectedHousehold = selectedHousehold)
    fun withDistributeWithoutReferral(distributeWithoutReferral: Boolean?) = copy(distributeWithoutReferral = distributeWithoutReferral)
    fun withActiveDistribution(activeDistribution: PaymentInstrument?) = copy(activeDistribution = activeDistribution)
    // Clears only showCollectorSelectionScreen; clearFlags resets it along with three other flags.
    fun hideCollectorSelectionScreen() = copy(showCollectorSelectionScreen = false)
}

/**
 * The household the distribution goes to, and the witness whose ID is being verified.
 */
data class OperationGroup(val beneficiaryHouseholdId: String? = null, val witnessId: Int? = null)

/**
 * The distribution planned for the participants of a household, by beneficiary.
 */
data class DistributeIncentivesGroup(val distributionPlanGroupedByBeneficiaryParticipants: Map<String, List<Beneficiary>> = emptyMap())

/**
 * The date of the household's last distribution, shown on the card step.
 */
data class DistributionDate(val value: String)
