/*
 * Drives the Sudan distribution screen. It turns scanned or typed codes, household ids and
 * beneficiary choices into updates of the screen state inherited from BaseDistributeViewModel,
 * then moves to the next step of the flow. Most entry points run inside launchLoadingSingular:
 * they read the current state, call a repository or interactor, and pass state derived through its
 * with... methods to setState before navigating. Card scans resolve a payment instrument and may
 * select the household member who owns it. Document scans and id entry lead into
 * continueIdNumberValidation, which loads the household and its card, and later steps read the
 * household id and selected beneficiary those calls leave in state.
 */
package pl.velvenix.wfppit.ui.teldatix.distribute.viewmodels

import kotlin.collections.f0_2
import kotlin.jvm.internal.a_2
import launcher.launchLoading
import app.navigation.NavigationEvent
import pl.velvenix.wfppit.domain.interactors.beneficiary.GetBackendCachedCollectors
import pl.velvenix.wfppit.domain.interactors.beneficiary.GetBeneficiaries
import pl.velvenix.wfppit.domain.interactors.beneficiary.GetBeneficiariesByHouseholdId
import pl.velvenix.wfppit.domain.interactors.distribution.Distribute
import pl.velvenix.wfppit.domain.interactors.finalcheck.AddFinalCheck
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.GetForDistributionPIByBarcode
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.GetPIByHouseholdId
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.GetPIStatus
import pl.velvenix.wfppit.domain.model.Beneficiary
import pl.velvenix.wfppit.domain.model.PaymentInstrumentStatus
import pl.velvenix.wfppit.domain.model.PaymentInstrumentType
import pl.velvenix.wfppit.domain.model.PersonalDocumentWithBeneficiary
import pl.velvenix.wfppit.domain.model.Witness
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.session.SessionConfig
import pl.velvenix.wfppit.ui.teldatix.distribute.Document
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanStatus
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType
import pl.velvenix.wfppit.ui.teldatix.distribute.ScannerViewType
import pl.velvenix.wfppit.utils.FeedbackSounds
import pl.velvenix.wfppit.utils.StringResources
import pl.velvenix.wfppit.utils.UseCaseException
import registry.ModifyIdScreenRegistry
import scanresult.withCardScanResult
import subtypes.GetSupportedSubTypes
import app.clicks.DocumentHelper
import witness.WitnessesHelper

/**
 * View model for the distribution screen in the Sudan distribution flow.
 */
class SudanDistributeViewModel(
    private val getForDistributionPIByBarcode: GetForDistributionPIByBarcode,
    private val getPIByHouseholdId: GetPIByHouseholdId,
    distribute: Distribute,
    addFinalCheck: AddFinalCheck,
    private val getBeneficiariesByHouseholdId: GetBeneficiariesByHouseholdId,
    private val getBackendCachedCollectors: GetBackendCachedCollectors,
    private val getAllCollectors: a_2,
    getBeneficiaries: GetBeneficiaries,
    private val saveBeneficiaryNewDocument: f0_2,
    modifyIdScreenRegistry: ModifyIdScreenRegistry,
    private val sessionReader: AuthSessionSource,
    private val documentHelper: DocumentHelper,
    private val configuration: SessionConfig,
    private val getSupportedSubTypes: GetSupportedSubTypes,
    getPIStatus: GetPIStatus,
    private val dravoDor: a_2,
    private val deleteWitness: WitnessesHelper,
    soundResources: FeedbackSounds,
    stringResources: StringResources
) : BaseDistributeViewModel(
    distribute,
    addFinalCheck,
    getBeneficiaries,
    modifyIdScreenRegistry,
    sessionReader,
    documentHelper,
    configuration,
    soundResources,
    stringResources
) {

    /**
     * Runs once when the view model is created and records in state whether the session allows
     * assisted mode.
     */
    init {
        launchLoadingSingular {
            setState(state.withAssistedModeAvailable(sessionReader.isAssistedModeAvailable()))
        }
    }

    /**
     * Returns whatever getAllCollectors.l produces from the beneficiaries still pending
     * verification and the collectors held in state.
     */
    override fun getAvailableBeneficiaries(): List<Beneficiary> {
        val availableBeneficiaries = state.pendingVerificationBeneficiaries
        val collectors = state.collectors

        return getAllCollectors.l(
            availableBeneficiaries,
            collectors
        )
    }

    /**
     * Does nothing until a household id is in state; otherwise it loads that household's
     * backend-cached collectors into state.
     */
    override fun getBackendCachedCollectors() {
        launchLoadingSingular {
            val householdId = state.householdId
            if (householdId != null) {
                val collectors = getBackendCachedCollectors.invoke(householdId)
                setState(state.withBackendCachedCollectors(collectors))
            }
        }
    }

    override fun performPendingBeneficiaryValidation(
        selectedBeneficiary: Beneficiary,
        filteredDuplicateNameBeneficiaries: List<Beneficiary>,
        beneficiariesToFilter: List<Beneficiary>
    ) {
        // Runs the duplicate-name check in a coroutine; validatePendingBeneficiariesList decides
        // how the selected beneficiary and the filtered list combine.
        launchLoadingSingular {
            validatePendingBeneficiariesList(
                beneficiary = selectedBeneficiary,
                filteredBeneficiaries = filteredDuplicateNameBeneficiaries,
                allBeneficiaries = beneficiariesToFilter
            )
        }
    }

    override fun performHouseholdIdValidation(householdId: String) {
        launchLoadingSingular { validateHouseholdId(householdId) }
    }

    override fun performBeneficiaryValidation(beneficiaryId: String) {
        launchLoadingSingular { validateBeneficiary(beneficiaryId) }
    }

    /**
     * Entry point for every code, scanned or typed; the scan type in state chooses the document
     * path or the card path.
     */
    override fun processCode(
        codeString: String,
        barcodeFormat: Int,
        document: Document?,
        isScanned: Boolean,
        scannerViewType: ScannerViewType
    ) {
        launchLoadingSingular {
            try {
                // Normalises the code once so every later comparison sees the same form, e.g. "
                // ab12 " becomes "AB12".
                val formattedCodeString = codeString.uppercase().trim()
                // Disables the scanner before any lookup. The last-scanned message is built only
                // for scanned codes; typed codes clear it to null.
                setState(
                    state.withScannerEnabled(false).withLastScannedCode(
                        if (isScanned) {
                            getScannedItemMessage(scannerViewType, formattedCodeString, barcodeFormat)
                        } else null
                    )
                )
                // Scan types other than DOCUMENT and CARD are ignored after the scanner has been
                // disabled.
                when (state.scanType) {
                    ScanType.DOCUMENT -> {
                        processDocumentScan(formattedCodeString, document)
                    }

                    ScanType.CARD -> {
                        processCardScan(formattedCodeString, scannerViewType)
                    }

                    else -> {
                    }
                }
            } catch (e: Exception) {
                // Any exception from either path is shown and logged instead of escaping the
                // coroutine.
                showError(this@SudanDistributeViewModel, e)
                logger.error("process code exception: {}", e)
            }
        }
    }

    override fun processIdNumberValidation(document: PersonalDocumentWithBeneficiary) {
        launchLoadingSingular {
            val currentState = state
            // Builds a fresh document of the entered type and copies the entered number into it.
            val scannedDocument =
                documentHelper.getDocument(document.document.type).also {
                    it.number = document.document.number
                }
            // State captured before the document was built is stored with the document; the
            // attached beneficiary is then validated like a single personal-id match from a scan.
            setState(currentState.withDocument(scannedDocument))
            continueIdNumberValidation(document.beneficiary)
        }
    }

    /**
     * Resolves the barcode to a card payment instrument and decides whether it can be accepted. A
     * card that is found but fails the subtype check, or has the REPLACED status, is rejected
     * early. Otherwise it is accepted when its household matches state, when no match is required,
     * or when the multiple-beneficiaries branch found its owner.
     */
    private suspend fun processCardScan(
        formattedCodeString: String,
        scannerViewType: ScannerViewType
    ) {
        val instrument =
            getForDistributionPIByBarcode.invoke(
                formattedCodeString,
                PaymentInstrumentType.CARD,
                scannerViewType
            )
        // When a card is found but f0_2.s returns false for it and the supported subtypes, the
        // scan stops with the same message used for unknown cards.
        if (instrument != null && !f0_2.s(instrument, getSupportedSubTypes.invoke())) {
            showMessage(R.string.no_payment_instrument_in_db, true)
            return
        }
        // A card whose status equals the REPLACED value is reported as not found.
        if (instrument != null && instrument.status == PaymentInstrumentStatus.REPLACED.value) {
            showMessage(R.string.no_payment_instrument_in_db, true)
            return
        }
        // Stays null when state has no statuses; otherwise CARD_SCANNED is appended. It is
        // computed before the branches so that success and failure both record it.
        val scanStatuses = state.scanStatuses?.plus(ScanStatus.CARD_SCANNED)
        // Compares ignoring case, so card household "hh-01" matches state household "HH-01". No
        // card, or a card without a household id, never matches.
        val scannedBeneficiaryIdAndCardMatches =
            if (instrument != null && instrument.householdId != null) {
                instrument.householdId.equals(
                    state.householdId,
                    ignoreCase = true
                )
            } else {
                false
            }
        // When this setting is off, any card found and not rejected above is accepted whatever its
        // household.
        val cardMustMatchHousehold = configuration.configuration.cardHouseholdMatch.enabled
        var cardNotMatchState = false
        // Applies only when both the configuration and the state allow several beneficiaries per
        // household.
        if (configuration.configuration.distributionSettings.multipleBeneficiariesPerHousehold &&
            state.isMultipleBeneficiariesPerHouseholdEnabled
        ) {
            // Select the household member that owns the scanned card
            val beneficiaryToSelect =
                state.allBeneficiaries?.find { x ->
                    val householdMembership =
                        x.householdMemberships.firstOrNull()
                    householdMembership?.householdId == instrument?.householdId
                }
            // The member found switches state to that member, its household and the scanned card,
            // and the search document is prefilled from them. cardNotMatchState then forces
            // acceptance, because the household comparison above was made against the previous
            // household.
            if (beneficiaryToSelect != null) {
                val selectedState =
                    state.withBeneficiaryId(beneficiaryToSelect.id).withSelectedBeneficiary(beneficiaryToSelect)
                val householdMembership =
                    beneficiaryToSelect.householdMemberships.firstOrNull()
                setState(
                    selectedState.withHouseholdId(
                        householdMembership?.householdId
                    ).withPaymentInstrument(
                        instrument
                    )
                )
                prefillSearchDocument()
                cardNotMatchState = true
            }
        }
        when {
            // Example: a match is required, state household "A", card household "B", multiple
            // beneficiaries off. Both match terms are false and cardNotMatchState stays false, so
            // the scan fails.
            instrument != null && (scannedBeneficiaryIdAndCardMatches || !cardMustMatchHousehold || cardNotMatchState) -> {
                setState(
                    state.withCardScanResult(
                        formattedCodeString,
                        true,
                        instrument,
                        scanStatuses
                    )
                )
                // The success sound and leaving the scanner happen only on acceptance.
                playSuccessSound()
                navigator.navigateUp()
            }

            else -> {
                // A failed result stores no instrument, keeps the scanner disabled and leaves the
                // user on the current screen with the not-found message.
                setState(
                    state.withCardScanResult(
                        formattedCodeString,
                        false,
                        null,
                        scanStatuses
                    ).withScannerEnabled(
                        false
                    )
                )
                showMessage(R.string.no_payment_instrument_in_db, true)
            }
        }
    }

    private suspend fun processDocumentScan(
        formattedCodeString: String,
        document: Document?
    ) {
        // Without a target document there is nothing to fill, so the scan is dropped without a
        // message.
        if (document == null) return
        // Writes into the passed document itself, which is then stored in state together with the
        // BENEFICIARY_SCANNED status.
        document.number = formattedCodeString
        setState(
            state.withDocument(document).withScanStatuses(
                state.scanStatuses?.plus(
                    ScanStatus.BENEFICIARY_SCANNED
                )
            )
        )
        // A blank number shows a message and keeps the scanner disabled; nothing is looked up.
        if (document.number.isBlank()) {
            showMessage(R.string.document_id_cannot_be_empty, true)
            setState(state.withScannerEnabled(false))
            return
        }
        // Only PERSONAL_ID documents trigger a lookup; other types stop once they are stored.
        if (document.type == "PERSONAL_ID") {
            val personalID = document.number
            setState(state.withPersonalId(personalID))
            val beneficiaries =
                state.searchedBeneficiaries?.filter { it.documentNumber.equals(personalID, true) }
            if (beneficiaries != null && beneficiaries.isNotEmpty()) {
                // One match continues straight to validation. Several matches, e.g. two searched
                // beneficiaries sharing the id, are stored as household and duplicate-name
                // candidates, and the flow moves on so one can be picked.
                if (beneficiaries.size == 1) {
                    val beneficiary =
                        beneficiaries.firstOrNull()
                    continueIdNumberValidation(beneficiary)
                } else {
                    setState(state.withHouseholdBeneficiaries(beneficiaries).withDuplicateNameBeneficiaries(beneficiaries))
                    navigateForFlow(state.teldaTix)
                }
            } else {
                showMessage(R.string.id_not_found, true)
            }
        }
    }

    /**
     * Looks up the beneficiaries of the household and selects the one whose document number
     * matches the entered personal id, together with the household's card.
     * @param householdId beneficiary's household id
     */
    private suspend fun validateHouseholdId(householdId: String) {
        val beneficiaries =
            getBeneficiariesByHouseholdId.repository.getByHouseholdId(
                householdId
            )
        // An empty household and a household without a matching document number both show not
        // found and record the household id as the last scanned code.
        if (beneficiaries.isEmpty()) {
            showMessage(R.string.id_not_found, true)
            setState(state.withScannerEnabled(false).withLastScannedCode(householdId))
            return
        }
        // Uses the personal id stored by an earlier document scan and compares ignoring case. If
        // that id is null, only a beneficiary whose document number is also null matches.
        val beneficiary =
            beneficiaries.find { it.documentNumber.equals(state.personalId, true) }
        if (beneficiary == null) {
            showMessage(R.string.id_not_found, true)
            setState(state.withScannerEnabled(false).withLastScannedCode(householdId))
            return
        }
        val updatedState =
            state.withHouseholdId(householdId).withSelectedBeneficiary(beneficiary).withBeneficiaryId(
                beneficiary.id
            )
        // The card is looked up by household id and type, and whatever the lookup returns is
        // stored with the selection.
        val paymentInstrument =
            getPIByHouseholdId.repository.getByHouseholdIdAndType(householdId, PaymentInstrumentType.CARD)
        setState(
            updatedState.withPaymentInstrument(
                paymentInstrument
            )
        )
        navigateForFlow(state.teldaTix)
    }

    /**
     * Selects the beneficiary with the given id, loads the card of its household
     * and continues to the next screen of the flow.
     */
    private suspend fun validateBeneficiary(beneficiaryId: String?) {
        try {
            setState(state.withBeneficiaryId(beneficiaryId))
            // Without a household in state, it comes from the first membership of the searched
            // beneficiary with this id. single throws NoSuchElementException when none has that
            // id, and the catch below reports "beneficiary not found".
            var householdId = state.householdId
            if (householdId == null) {
                val householdMembership =
                    state.searchedBeneficiaries?.single { it.id == beneficiaryId }?.householdMemberships?.firstOrNull()
                householdId = householdMembership?.householdId
            }
            // Pending-verification beneficiaries are checked first; searched beneficiaries are the
            // fallback.
            val selectedBeneficiary =
                state.pendingVerificationBeneficiaries.singleOrNull { it.id == beneficiaryId }
                    ?: state.searchedBeneficiaries?.single { it.id == beneficiaryId }
            // The card is loaded only when a household id is known; otherwise the stored card is
            // cleared to null.
            if (householdId != null) {
                val paymentInstrument =
                    getPIByHouseholdId.repository.getByHouseholdIdAndType(
                        householdId,
                        PaymentInstrumentType.CARD
                    )
                setState(
                    state.withSelectedBeneficiary(selectedBeneficiary).withHouseholdId(householdId)
                        .withPaymentInstrument(paymentInstrument)
                )
            } else setState(
                state.withSelectedBeneficiary(selectedBeneficiary).withHouseholdId(householdId)
                    .withPaymentInstrument(null)
            )
            // For a search-by-fields document, the collector search is shown instead of the next
            // flow screen when either collector search setting is on, or when the selected
            // beneficiary already has a document number.
            if (state.document?.type == "SEARCH_BY_FIELDS") {
                if (configuration.configuration.distributionSettings.collectorSearchByName.enabled ||
                    configuration.configuration.distributionSettings.collectorSearchById.enabled
                ) {
                    showSearchByCollector()
                    return
                } else if (!state.selectedBeneficiary?.documentNumber.isNullOrBlank()) {
                    showSearchByCollector()
                    return
                }
            }
            // Prefilling runs after the household and beneficiary are set, because it reads both
            // from state.
            prefillSearchDocument()
            navigateForFlow(state.teldaTix)
        } catch (e: NoSuchElementException) {
            showMessage(R.string.beneficiary_not_found, false)
            setState(state.withScannerEnabled(false))
        }
    }

    /**
     * Keeps the beneficiaries of allBeneficiaries that share the selected beneficiary's full name
     * and are not in filteredBeneficiaries, then appends the selected one. Example: selected id 1
     * "A B", all = [1 "A B", 2 "A B", 3 "C D"], filtered = [1]. That leaves [2], and the combined
     * list [2, 1] is stored as duplicates named "A B".
     */
    private suspend fun validatePendingBeneficiariesList(
        beneficiary: Beneficiary,
        filteredBeneficiaries: List<Beneficiary>,
        allBeneficiaries: List<Beneficiary>
    ) {
        val filteredBeneficiariesIds = filteredBeneficiaries.map { it.id }
        val availableBeneficiaries =
            allBeneficiaries.filter {
                !filteredBeneficiariesIds.contains(it.id) && it.fullName == beneficiary.fullName
            }
        val filteredAndFromSearchBeneficiaries =
            availableBeneficiaries.plus(
                beneficiary
            )
        try {
            if (filteredAndFromSearchBeneficiaries.isEmpty()) {
                showMessage(R.string.beneficiary_not_found, false)
                setState(state.withScannerEnabled(false))
                return
            } else if (filteredAndFromSearchBeneficiaries.size == 1) {
                val beneficiary =
                    filteredAndFromSearchBeneficiaries.first().id
                validateBeneficiary(beneficiary)
                return
            }

            setState(
                state.withDuplicateNameBeneficiaries(filteredAndFromSearchBeneficiaries).withDuplicateName(
                    filteredAndFromSearchBeneficiaries.first().fullName
                )
            )
            // If any candidate has a document number, the flow continues so it can be verified by
            // document; otherwise the collector search is shown.
            val fromDuplicateBeneficiary =
                filteredAndFromSearchBeneficiaries.find { it.documentNumber.isNullOrEmpty().not() }
            if (fromDuplicateBeneficiary != null) {
                navigateForFlow(state.teldaTix)
            } else {
                showSearchByCollector()
            }
        } catch (e: NoSuchElementException) {
            showMessage(R.string.beneficiary_not_found, false)
            setState(state.withScannerEnabled(false))
        }
    }

    override fun onPersonalDocumentEntered(
        witnessId: Int,
        documentType: String,
        firstName: String,
        lastName: String,
        documentNumber: String
    ) {
        try {
            // Passes the current witnesses and the entered document details to dravoDor.k and
            // stores the list it returns, then refreshes documents. A UseCaseException leaves
            // state unchanged and shows its message resource.
            val witnesses =
                dravoDor.k(
                    state.witnesses, documentType, firstName, lastName, documentNumber, witnessId
                )
            setState(state.withWitnesses(witnesses))
            updateDocuments()
        } catch (e: UseCaseException) {
            showMessage(e.messageRes, false)
        }
    }

    override fun onWitnessSelected(witness: Witness) {
        // Replaces the witness list with the one deleteWitness.removeWitness returns for the
        // chosen witness.
        val witnesses = deleteWitness.removeWitness(state.witnesses, witness)
        setState(state.withWitnesses(witnesses))
    }

    override fun onIdNumberEntered(
        idNumber: String,
        idType: String,
        logAction: String,
        document: Document
    ) {
        try {
            // Saves the entered id first; if this throws, nothing below runs and state is
            // unchanged.
            val beneficiaryDocument = saveBeneficiaryNewDocument.q(idNumber, idType, logAction)
            val documentState = state.withBeneficiaryDocument(beneficiaryDocument)
            val beneficiary = state.selectedBeneficiary
            // Updates a copy of the selected beneficiary with the new type and number; with no
            // beneficiary selected it stays null.
            val updatedState = documentState.withSelectedBeneficiary(
                beneficiary?.copy(documentType = idType, documentNumber = idNumber)
            )
            // The passed document is filled in place and stored together with the updated
            // beneficiary.
            document.number = idNumber
            setState(updatedState.withDocument(document))
            when {
                // With multiple beneficiaries per household enabled in both configuration and
                // state, the flow continues; otherwise the collector search screen opens.
                configuration.configuration.distributionSettings.multipleBeneficiariesPerHousehold &&
                    state.isMultipleBeneficiariesPerHouseholdEnabled ->
                    navigateForFlow(state.teldaTix)

                else ->
                    navigator.navigate(R.id.searchByCollectorScreen)
            }
        } catch (e: UseCaseException) {
            showMessage(e.messageRes, false)
        }
    }

    /**
     * Chooses the document to prefill: PERSONAL_ID from the selected beneficiary's number when it
     * is not blank, otherwise HOUSEHOLD_ID from the household id when that is not blank. Example:
     * number "" and household "H7" give a HOUSEHOLD_ID document numbered "H7".
     */
    fun prefillSearchDocument() {
        val currentState = state
        val beneficiaryDocument =
            state.selectedBeneficiary?.documentNumber?.takeUnless { it.isBlank() }
                ?.let {
                    documentHelper.createDocument("PERSONAL_ID").also { document ->
                        document.number = state.selectedBeneficiary?.documentNumber ?: ""
                    }
                }
                ?: state.householdId?.takeUnless { it.isBlank() }
                    ?.let {
                        documentHelper.createDocument("HOUSEHOLD_ID").also { document ->
                            document.number = state.householdId ?: ""
                        }
                    }
        // The document is set on the state captured at entry; when neither value is usable, state
        // is left as it is.
        beneficiaryDocument?.let { document ->
            setState(currentState.withDocument(document))
        }
    }

    override fun onSearchToggled(toggled: Boolean) {
        setState(state.withSearchEnabled(toggled))
    }

    override fun setSelectedHouseholdBeneficiary(indexOfSelected: Int) {
        // indexOfSelected must be within pendingVerificationBeneficiaries, because get throws
        // otherwise.
        val selectedBeneficiary =
            state.pendingVerificationBeneficiaries.get(indexOfSelected)
        val updatedState =
            state.withSelectedBeneficiary(selectedBeneficiary).withBeneficiaryId(
                selectedBeneficiary.id
            )
        val householdMembership =
            selectedBeneficiary.householdMemberships.firstOrNull()
        // The beneficiary, its id and the household of its first membership are set at once; the
        // card is loaded afterwards in a separate launchLoading block.
        setState(updatedState.withHouseholdId(householdMembership?.householdId))
        // No card lookup starts when the first membership has no household id.
        state.householdId?.let { householdId ->
            launchLoading {
                val currentState = state
                val paymentInstrument =
                    getPIByHouseholdId.repository.getByHouseholdIdAndType(
                        householdId,
                        PaymentInstrumentType.CARD
                    )
                setState(
                    currentState.withPaymentInstrument(
                        paymentInstrument
                    )
                )
            }
        }
    }

    override fun onBeneficiaryChosen(beneficiary: Beneficiary) {
        // Acts only when a_2.y returns true for the beneficiary and currentDistribution; otherwise
        // the choice is ignored. It turns search on, stores the beneficiary with its document
        // number as personal id, and navigates.
        beneficiary.documentNumber.also { documentNumber ->
            if (a_2.y(beneficiary, currentDistribution)) {
                onSearchToggled(true)
                val updatedState =
                    state.withSelectedBeneficiary(
                        beneficiary
                    ).withPersonalId(documentNumber)
                val document =
                    documentHelper.getDocument(beneficiary.documentType!!)
                document.number = documentNumber ?: ""
                setState(updatedState.withDocument(document))
                navigateForFlow(state.teldaTix)
            }
        }
    }

    suspend fun continueIdNumberValidation(
        beneficiary: Beneficiary?
    ) {
        // Finishes selecting a beneficiary found by id, and returns at once when
        // isBeneficiaryMatching is false for it. It asks for a household when there are several,
        // otherwise loads the household's beneficiaries and card, then navigates, reopens
        // add-collector or reports not found.
        if (beneficiary.isBeneficiaryMatching().not()) return
        // Household ids come from every membership; a null beneficiary gives an empty list.
        val availableHouseholds =
            beneficiary?.householdMemberships?.map {
                it.householdId
            }?.toList().orEmpty()
        // A beneficiary in several households has to pick one first
        if (availableHouseholds.size > 1) {
            // Stores the ids as choices and opens the select-household screen; nothing else is set
            // here.
            setState(state.copy(householdIdOptions = availableHouseholds))
            navigator.navigateWithDirections(NavigationEvent(R.id.showSelectHouseholdIdScreen))
            return
        }
        val householdMembership =
            beneficiary?.householdMemberships?.firstOrNull()
        val householdId =
            householdMembership?.householdId
        // Members are looked up only when both the beneficiary and its first household id exist;
        // otherwise the list is empty.
        val beneficiaries: List<Beneficiary?> =
            if (beneficiary == null || householdId == null) {
                emptyList()
            } else {
                getBeneficiariesByHouseholdId.repository.getByHouseholdId(householdId)
            }
        val householdIdFromBeneficiary2 =
            beneficiary?.householdMemberships?.firstOrNull()?.householdId
        // With no household members found, only the beneficiary itself is selected, and the
        // household and card already in state are kept.
        if (beneficiaries.isEmpty()) {
            if (beneficiary != null) {
                setState(state.withSelectedBeneficiary(beneficiary).withBeneficiaryId(beneficiary.id))
            }
        } else {
            // A non-empty list means both the beneficiary and its first household id were
            // non-null, so the !! here cannot fail.
            val paymentInstrument =
                getPIByHouseholdId.repository.getByHouseholdIdAndType(
                    householdIdFromBeneficiary2!!,
                    PaymentInstrumentType.CARD
                )
            setState(
                state.withHouseholdId(householdIdFromBeneficiary2)
                    .withHouseholdBeneficiaries(beneficiaries)
                    .withSelectedBeneficiary(beneficiary!!)
                    .withBeneficiaryId(beneficiary.id)
                    .withPaymentInstrument(paymentInstrument)
            )
        }
        // A null beneficiary never moves forward. The back stack is popped to the add-collector
        // screen when adding collectors is allowed; otherwise the id is reported as not found.
        if (beneficiary != null) {
            playSuccessSound()
            navigateForFlow(state.teldaTix)
        } else if (state.canAddCollector) {
            navigator.popBackStack(
                R.id.addCollectorScreen,
                false
            )
        } else {
            showMessage(
                R.string.id_not_found,
                true
            )
        }
    }
}
