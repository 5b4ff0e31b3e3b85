package app.clicks

import common.Option
import java.util.Date
import pl.velvenix.wfppit.domain.interactors.beneficiary.BeneficiaryCollector
import pl.velvenix.wfppit.domain.model.Beneficiary
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.domain.model.PersonalDocument
import pl.velvenix.wfppit.domain.model.PersonalDocumentWithBeneficiary
import pl.velvenix.wfppit.domain.model.User
import pl.velvenix.wfppit.domain.model.Witness
import pl.velvenix.wfppit.mvvm.Loadable
import pl.velvenix.wfppit.session.FlowType
import pl.velvenix.wfppit.ui.teldatix.distribute.Document
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanStatus
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType

/**
 * The state of one pass through the distribute flow, shared by its screens: how the beneficiary was
 * identified, who was found, and the card and PIN scanned for them. Each with* returns a changed
 * copy.
 *
 * allBeneficiaries are the beneficiaries loaded for the search; beneficiaries are the ones offered
 * for a choice (the household's, or those sharing a name).
 */
data class DistributeViewState(
    override val isLoading: Boolean = false,
    val flowType: FlowType? = null,
    val user: User? = null,
    val documents: List<Document>? = null,
    val document: Document? = null,
    val documentKey: String? = null,
    val selectedDocument: Document? = null,
    val scanDocument: Document? = null,
    val documentType: String? = null,
    val documentOptions: List<Document> = emptyList(),
    val scanType: ScanType? = null,
    val scanStatuses: Set<ScanStatus>? = emptySet(),
    val idNumber: String? = null,
    val personalId: String? = null,
    val uniqueId: String? = null,
    val householdId: String? = null,
    val householdName: String? = null,
    val beneficiaryId: String? = null,
    val beneficiaryFallback: String? = null,
    val beneficiaryName: String? = null,
    val allBeneficiaries: List<Beneficiary>? = null,
    val beneficiaries: List<Beneficiary> = emptyList(),
    val matchingBeneficiaries: List<Beneficiary> = emptyList(),
    val duplicateBeneficiaries: List<Beneficiary> = emptyList(),
    val selectedBeneficiary: Beneficiary? = null,
    val collectors: List<BeneficiaryCollector>? = null,
    val witnesses: List<Witness>? = null,
    val selectedWitness: Witness? = null,
    val witnessName: String? = null,
    val beneficiaryDocument: PersonalDocument? = null,
    val personalDocuments: List<PersonalDocumentWithBeneficiary> = emptyList(),
    val cardInstrument: PaymentInstrument? = null,
    val pinInstrument: PaymentInstrument? = null,
    val cardBarcode: String? = null,
    val pinBarcode: String? = null,
    val cardValid: Boolean = false,
    val pinValid: Boolean = false,
    val scannedPin: PaymentInstrument? = null,
    val scannedCard: PaymentInstrument? = null,
    val cardStatus: String? = null,
    val pinStatus: String? = null,
    val instruments: List<PaymentInstrument> = emptyList(),
    val lastDistributionDate: Option<Date>? = null,
    val additionalInfo: DocumentScanData? = null,
    val search: Boolean = false,
    val searchByCollector: Boolean = true,
    val searchText: String? = null,
    val searchResult: String? = null,
    val confirmed: Boolean = false,
    val done: Boolean = false,
    val addingCollector: Boolean = false,
    val codeString: String? = null,
    val unmatchedCode: String? = null,
    val digits: String? = null,
    val step: Int? = null,
    val error: String? = null,
) : Loadable {

    val currentBeneficiary: Beneficiary? get() = selectedBeneficiary

    val beneficiariesList: List<Beneficiary>? get() = allBeneficiaries

    /**
     * The card scanned for the beneficiary, the code the distribution is recorded under.
     */
    val scannedCode: String? get() = cardBarcode
    val barcodeToken: String? get() = cardBarcode
    val cardNumber: String? get() = cardBarcode
    val pinToken: String? get() = pinBarcode
    val pinNumber: String? get() = pinBarcode

    /**
     * The card or the PIN scanned belongs to the household, as the final check shows it.
     */
    val cardMatched: Boolean get() = scannedCard?.householdId?.equals(householdId, ignoreCase = true) == true
    val pinMatched: Boolean get() = scannedPin?.householdId?.equals(householdId, ignoreCase = true) == true

    /**
     * A card or a PIN was scanned, as the cards and PINs beneficiary screens ask on back.
     */
    val isCardScanned: Boolean get() = scannedCard != null
    val isPinScanned: Boolean get() = scanStatuses?.contains(ScanStatus.PIN_SCANNED) == true

    /**
     * A collector may be added once a household is known and no one of it was chosen.
     */
    val canAddCollector: Boolean get() = householdId != null && selectedBeneficiary == null

    /**
     * The beneficiaries offered for a choice, by the household of their first membership.
     */
    val households: Map<String, List<Beneficiary>> get() =
        beneficiaries.groupBy { it.householdMemberships.firstOrNull()?.householdId.orEmpty() }

    /**
     * The households to choose from: the selected beneficiary's, else those of the beneficiaries
     * offered.
     */
    val householdIds: List<String> get() =
        (selectedBeneficiary?.householdMemberships?.map { it.householdId } ?: households.keys.toList()).distinct()

    fun hasBeneficiaries(): Boolean = !allBeneficiaries.isNullOrEmpty()

    fun isSearchEnabled(): Boolean = search

    override fun withLoading(isLoading: Boolean) = copy(isLoading = isLoading)
    fun withBusy(busy: Boolean) = copy(isLoading = busy)
    fun withUser(user: User?) = copy(user = user)
    fun withDocuments(documents: List<Document>?) = copy(documents = documents)
    fun withDocument(document: Document?) = copy(document = document)
    fun withSelectedDocument(document: Document?) = copy(selectedDocument = document)
    fun withScanDocument(document: Document?) = copy(scanDocument = document)
    fun withDocumentType(documentType: String?) = copy(documentType = documentType)
    fun withDocumentOptions(options: List<Document>) = copy(documentOptions = options)
    fun withScanType(scanType: ScanType?) = copy(scanType = scanType)
    fun withScanned(statuses: Set<ScanStatus>?) = copy(scanStatuses = statuses)
    /**
     * What was read for the beneficiary, as the resets clear it: the card, the PIN and the scans done.
     */
    fun withScanResult(cardBarcode: String?) =
        withScannedCard(cardBarcode, false, null, emptySet()).copy(pinValid = false, scannedPin = null)
    fun withIdNumber(idNumber: String?) = copy(idNumber = idNumber)
    fun withPersonalId(personalId: String?) = copy(personalId = personalId)
    fun withUniqueId(uniqueId: String?) = copy(uniqueId = uniqueId)
    fun withHouseholdId(householdId: String?) = copy(householdId = householdId)
    fun withHouseholdName(householdName: String?) = copy(householdName = householdName)
    fun withBeneficiaryId(beneficiaryId: String?) = copy(beneficiaryId = beneficiaryId)
    fun withBeneficiaryFallback(beneficiaryId: String?) = copy(beneficiaryFallback = beneficiaryId)
    fun withBeneficiaryName(name: String?) = copy(beneficiaryName = name)
    fun withFilteredBeneficiaries(beneficiaries: List<Beneficiary>?) = copy(allBeneficiaries = beneficiaries)
    fun withBeneficiaries(beneficiaries: List<Beneficiary>?) = copy(beneficiaries = beneficiaries.orEmpty())
    fun withHouseholdBeneficiaries(beneficiaries: List<Beneficiary>?) = copy(beneficiaries = beneficiaries.orEmpty())
    fun withPendingBeneficiaries(beneficiaries: List<Beneficiary>) = copy(beneficiaries = beneficiaries)
    fun withMatchingBeneficiaries(beneficiaries: List<Beneficiary>) = copy(matchingBeneficiaries = beneficiaries)
    fun withDuplicateBeneficiaries(beneficiaries: List<Beneficiary>) = copy(duplicateBeneficiaries = beneficiaries)
    fun withSelectedBeneficiary(beneficiary: Beneficiary?) = copy(selectedBeneficiary = beneficiary)
    fun withCollectors(collectors: List<BeneficiaryCollector>?) = copy(collectors = collectors)
    fun withWitnesses(witnesses: List<Witness>?) = copy(witnesses = witnesses)
    fun withSelectedWitness(witness: Witness?) = copy(selectedWitness = witness)
    fun withWitnessName(name: String?) = copy(witnessName = name)
    fun withBeneficiaryDocument(document: PersonalDocument?) = copy(beneficiaryDocument = document)
    fun withPersonalDocuments(documents: List<PersonalDocumentWithBeneficiary>) = copy(personalDocuments = documents)
    fun withCardInstrument(instrument: PaymentInstrument?) = copy(cardInstrument = instrument)
    fun withPinInstrument(instrument: PaymentInstrument?) = copy(pinInstrument = instrument)
    fun withCardBarcode(barcode: String?) = copy(cardBarcode = barcode)
    fun withPinBarcode(barcode: String?) = copy(pinBarcode = barcode)
    fun withCardValid(valid: Boolean) = copy(cardValid = valid)
    fun withPinValid(valid: Boolean) = copy(pinValid = valid)
    fun withScannedPin(instrument: PaymentInstrument?) = copy(scannedPin = instrument)
    fun withCardStatus(status: String?) = copy(cardStatus = status)
    fun withPinStatus(status: String?) = copy(pinStatus = status)
    fun withPinNumber(pinNumber: String?) = copy(pinBarcode = pinNumber)
    fun withInstruments(instruments: List<PaymentInstrument>) = copy(instruments = instruments)
    fun withLastDistribution(date: Option<Date>?) = copy(lastDistributionDate = date)
    fun withAdditionalInfo(info: DocumentScanData?) = copy(additionalInfo = info)
    fun withSearch(search: Boolean) = copy(search = search)
    fun withSearchByCollector(searchByCollector: Boolean) = copy(searchByCollector = searchByCollector)
    fun withSearchText(text: String?) = copy(searchText = text)
    fun withSearchResult(result: String?) = copy(searchResult = result)
    fun withConfirmed(confirmed: Boolean) = copy(confirmed = confirmed)
    fun withDone(done: Boolean) = copy(done = done)
    fun withAddingCollector(adding: Boolean) = copy(addingCollector = adding)
    fun withCodeString(code: String?) = copy(codeString = code)
    fun withUnmatchedCode(code: String?) = copy(unmatchedCode = code)
    fun withDigits(digits: String?) = copy(digits = digits)
    fun withStep(step: Int?) = copy(step = step)
    fun withError(error: String?) = copy(error = error)

    /**
     * The card as scanned: its code, whether it may be given to this beneficiary, the instrument
     * found for it (kept only when it may be given) and what has been scanned so far.
     */
    fun withScannedCard(code: String?, valid: Boolean, instrument: PaymentInstrument?, statuses: Set<ScanStatus>?) =
        copy(cardBarcode = code, cardValid = valid, scannedCard = instrument.takeIf { valid }, scanStatuses = statuses)
}
