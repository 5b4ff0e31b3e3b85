/*
 * Drives the distribution screens by turning scanned or typed codes into view-state changes and
 * navigation. processCode sends each code by request code to a handler. The handlers look up
 * payment instruments, beneficiaries or households through the injected use cases, then write the
 * results into the shared `value` state through its with… calls and setValue. Later steps read
 * `value` again, so the order of setValue calls decides what they see. Identification usually runs
 * from processDocument through validateHouseholdId, validateHouseholdName or
 * continueIdNumberValidation to validateBeneficiary, and ends in navigateForFlow or a
 * unique-identifier screen; configuration flags pick the branch at each step.
 */
package pl.velvenix.wfppit.ui.teldatix.distribute.viewmodels

import androidx.navigation.ActionOnlyNavDirections
import common.Option
import app.clicks.DocumentHelper
import households.belongsToHousehold
import households.findHouseholdMembership
import registry.ModifyIdScreenRegistry
import app.navigation.NavigationEvent
import witness.addOrReplaceWitness
import lostinstruments.GetLostPIs
import pl.velvenix.wfppit.data.network.ReportAsLostRequest
import pl.velvenix.wfppit.domain.interactors.beneficiary.GetBackendCachedCollectors
import pl.velvenix.wfppit.domain.interactors.beneficiary.GetBeneficiaries
import pl.velvenix.wfppit.domain.interactors.beneficiary.GetBeneficiariesByHouseholdId
import pl.velvenix.wfppit.domain.interactors.beneficiary.GetBeneficiariesByHouseholdName
import pl.velvenix.wfppit.domain.interactors.beneficiary.GetBeneficiaryAdditionalInfo
import pl.velvenix.wfppit.domain.interactors.distribution.Distribute
import pl.velvenix.wfppit.domain.interactors.distribution.GetLastDistributionDate
import pl.velvenix.wfppit.domain.interactors.finalcheck.AddFinalCheck
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.GetForDistributionPIByBarcode
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.GetPIByBarcode
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.GetPIByHouseholdId
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.GetPIByHouseholdName
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.GetPIStatus
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.ReportAsLost
import pl.velvenix.wfppit.domain.model.Beneficiary
import pl.velvenix.wfppit.domain.model.PaymentInstrumentStatus
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.domain.model.PaymentInstrumentType
import pl.velvenix.wfppit.domain.model.PersonalDocument
import pl.velvenix.wfppit.domain.model.PersonalDocumentWithBeneficiary
import pl.velvenix.wfppit.domain.model.Witness
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.session.BeneficiaryIdentificationScanningType
import pl.velvenix.wfppit.session.FlowType
import pl.velvenix.wfppit.session.SessionConfig
import pl.velvenix.wfppit.session.getCurrentUser
import pl.velvenix.wfppit.ui.teldatix.distribute.Document
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanStatus
import pl.velvenix.wfppit.ui.teldatix.distribute.ScannerViewType
import pl.velvenix.wfppit.utils.FeedbackSounds
import pl.velvenix.wfppit.utils.StringResources
import pl.velvenix.wfppit.utils.UseCaseException
import pl.velvenix.wfppit.utils.messageResId
import retrofit2.HttpException
import subtypes.PaymentInstrumentSubTypesListProvider
import witness.DeleteWitness

/**
 * The ViewModel which takes care about interaction with UI and chaining of calls into use-cases and
 * how the state of view is modified based on received results.
 */
class DefaultDistributeViewModel(
        private val getPIByBarcode: GetPIByBarcode,
        private val getForDistributionPIByBarcode: GetForDistributionPIByBarcode,
        private val getPIByHouseholdId: GetPIByHouseholdId,
        private val getPIByHouseholdName: GetPIByHouseholdName,
        distribute: Distribute,
        addFinalCheck: AddFinalCheck,
        private val getBeneficiariesByHouseholdId: GetBeneficiariesByHouseholdId,
        private val getBeneficiariesByHouseholdName: GetBeneficiariesByHouseholdName,
        private val getBeneficiaryAdditionalInfo: GetBeneficiaryAdditionalInfo,
        private val getBackendCachedCollectors: GetBackendCachedCollectors,
        getBeneficiaries: GetBeneficiaries,
        private val getLostPIs: GetLostPIs,
        private val reportAsLost: ReportAsLost,
        modifyIdScreenRegistry: ModifyIdScreenRegistry,
        sessionReader: AuthSessionSource,
        documentHelper: DocumentHelper,
        configuration: SessionConfig,
        private val getSupportedSubTypes: PaymentInstrumentSubTypesListProvider,
        private val getLastDistributionDate: GetLastDistributionDate,
        private val getPIStatus: GetPIStatus,
        private val deleteWitness: DeleteWitness,
        soundResources: FeedbackSounds,
        stringResources: StringResources
) : BaseDistributeViewModel(
    distribute, addFinalCheck, getBeneficiaries, modifyIdScreenRegistry,
        sessionReader, documentHelper, configuration, soundResources, stringResources
) {

    // Puts the current user into the state inside the loading launcher; updateDocuments is called
    // directly afterwards, outside that block.
    init {

        launchLoadingSingular {
            setValue(value.withUser(getCurrentUser(sessionReader)))
        }
        updateDocuments()
    }

    // Writes a scanned beneficiary code onto the document and marks BENEFICIARY_SCANNED, then
    // resolves the code as a household name; a null document does nothing.
    private suspend fun processBeneficiaryScan(code: String, document: Document?) {

        if (document == null) {
            return
        }

        // The document object is changed in place before withDocument, so the state and any list
        // holding this document see the new code.
        document.value = code

        val viewState = value.withDocument(document)
        // If scanStatuses is null, the safe call passes null to withScanned, so no status is
        // recorded.
        setValue(
                viewState.withScanned(value.scanStatuses?.plus(ScanStatus.BENEFICIARY_SCANNED)))
        validateHouseholdName(code, document)

    }

    // A mailer barcode counts only if its card's household matches the state's household, ignoring
    // case; "HH01" against "hh01" passes, while a missing card or household fails and clears busy.
    private suspend fun processCardMailerScan(barcode: String, viewType: ScannerViewType) {
        val paymentInstrument = getPIByBarcode(barcode, PaymentInstrumentType.CARD, viewType)
        val isValid = paymentInstrument?.householdId?.equals(value.householdId, ignoreCase = true) == true
        if (!isValid) {
            setValue(value.withCardBarcode(barcode).withCardValid(false).withBusy(false))
            showMessage(R.string.no_payment_instrument_in_db, error = true)
            return
        }
        setValue(value.withCardBarcode(barcode).withCardValid(true))
        showSearchByCollector()

        // The status check uses the barcodeToken already held in state, not the scanned barcode,
        // and runs only in PINS_DISTRIBUTION.
        value.barcodeToken?.let {
            if (value.flowType == FlowType.PINS_DISTRIBUTION) {
                checkPaymentInstrumentStatus(it, PaymentInstrumentType.CARD)
            }
        }
        navigateToDistributePins()
    }

    private fun navigateToDistributePins() {
        // Pops back off the existing distribute-pins screen before navigating, so repeated mailer
        // scans do not stack copies of it.
        navigator.popBackStack(R.id.distributePinsBeneficiaryScreen, true)
        navigator.navigate(NavigationEvent(R.id.showDistributePinsBeneficiaryScreen))
    }

    // FINAL_CHECK looks the card up with the plain barcode lookup; every other flow uses the
    // for-distribution lookup. Unsupported subtypes and REPLACED cards are rejected before any
    // state change, while a null instrument passes these first checks.
    private suspend fun processCardScan(code: String, viewType: ScannerViewType) {

        val instrument = if (value.flowType == FlowType.FINAL_CHECK) {
            getPIByBarcode(code, PaymentInstrumentType.CARD, viewType)
        } else {
            getForDistributionPIByBarcode(code, PaymentInstrumentType.CARD, viewType)
        }

        if (instrument != null && instrument.subType !in getSupportedSubTypes()) {
            showMessage(R.string.no_payment_instrument_in_db, error = true)
            return
        }

        if (instrument != null && instrument.currentStatus == PaymentInstrumentStatus.REPLACED.name) {
            showMessage(R.string.no_payment_instrument_in_db, error = true)

            return
        }

        val pinScanStatuses = value.scanStatuses?.plus(ScanStatus.CARD_SCANNED)


        // Any null instrument, or one with a null household, leaves barcodeIsValid false.
        val barcodeIsValid = instrument?.householdId?.equals(value.householdId, ignoreCase = true) == true

        val pinsEnabled = configuration.current().paymentInstruments.enabled
        // With payment instruments disabled, a household mismatch alone does not reject the card
        // in the check further down.
        val shouldFindBeneficiaryInstrument = !pinsEnabled

        var barcodeMatchBeneficiaryInstrument = false
        // With beneficiary lookup on and beneficiaries loaded, the first beneficiary with any
        // membership in the card's household is selected, and the household is taken from the
        // card. This can override a household mismatch.
        if (configuration.current().identification.beneficiaryLookup && value.hasBeneficiaries()) {
            val allBeneficiaries = value.allBeneficiaries
            if (allBeneficiaries != null) {
                for (ben in allBeneficiaries) {
                    if (ben.householdMemberships.any {
                            it.householdId.equals(instrument?.householdId, ignoreCase = true)
                        }) {
                        barcodeMatchBeneficiaryInstrument = true
                        val viewState = value.withBeneficiaryId(ben.id)
                            .withSelectedBeneficiary(ben)
                            .withHouseholdId(instrument?.householdId)
                            .withCardInstrument(instrument)
                        setValue(viewState)
                        updateDocumentFromBeneficiary()
                        break
                    }
                }
            }
        }

        // Outside FINAL_CHECK, a missing card always fails. In any flow, a household mismatch
        // fails only when PINs are enabled and the lookup found no match. Example: PINs on, card
        // household "H2", state "H1", no matching beneficiary, so the card is rejected.
        if ((value.flowType != FlowType.FINAL_CHECK
                        && instrument == null)
                || (!barcodeIsValid && !shouldFindBeneficiaryInstrument && !barcodeMatchBeneficiaryInstrument)) {
            // Records the scan as invalid with no instrument but still keeps the scan statuses,
            // and clears busy so the screen stops loading.
            setValue(value.withScannedCard(code, false, null, pinScanStatuses).withBusy(false))
            showMessage(R.string.no_payment_instrument_in_db, error = true)
        } else {
            setValue(value.withScannedCard(code, true, instrument, pinScanStatuses))
            showSearchByCollector()
            // Unlike the mailer path, here the card status is fetched only in FINAL_CHECK.
            value.barcodeToken?.let {
                if (value.flowType == FlowType.FINAL_CHECK) {
                    checkPaymentInstrumentStatus(it, PaymentInstrumentType.CARD)
                }
            }
            navigator.navigateBack()
        }
    }

    // Runs the same lookups and subtype/REPLACED rejections as the card scan. There is no
    // beneficiary-lookup fallback, so a PIN from another household is always rejected.
    private suspend fun processPINScan(code: String, viewType: ScannerViewType) {

        val instrument = if (value.flowType == FlowType.FINAL_CHECK) {
            getPIByBarcode(code, PaymentInstrumentType.PIN, viewType)
        } else {
            getForDistributionPIByBarcode(code, PaymentInstrumentType.PIN, viewType)
        }

        if (instrument != null && instrument.subType !in getSupportedSubTypes()) {
            showMessage(R.string.no_payment_instrument_in_db, error = true)
            return
        }

        if (instrument != null && instrument.currentStatus == PaymentInstrumentStatus.REPLACED.name) {
            showMessage(R.string.no_payment_instrument_in_db, error = true)
            return
        }

        // cardScanStatuses holds the state's statuses plus PIN_SCANNED.
        val cardScanStatuses = value.scanStatuses?.plus(ScanStatus.PIN_SCANNED)

        val barcodeIsValid = instrument?.householdId?.equals(value.householdId, ignoreCase = true) == true

        // A null instrument also leaves barcodeIsValid false, so in every flow a missing PIN ends
        // in the rejection branch.
        if ((value.flowType != FlowType.FINAL_CHECK
                        && instrument == null)
                || !barcodeIsValid) {
            setValue(value.withPinBarcode(code).withPinValid(false)
                    .withScannedPin(null).withScanned(cardScanStatuses)
                    .withBusy(false))
            showMessage(R.string.no_payment_instrument_in_db, error = true)
        } else {
            setValue(value.withPinBarcode(code).withPinValid(true).withScannedPin(instrument).withScanned(cardScanStatuses))
            showSearchByCollector()
            // The PIN status is fetched with the pinToken already in state, and only in
            // FINAL_CHECK.
            value.pinToken?.let {
                if (value.flowType == FlowType.FINAL_CHECK) {
                    checkPaymentInstrumentStatus(it, PaymentInstrumentType.PIN)
                }
            }
            navigator.navigateBack()
        }
    }

    // Accepts the code only if it belongs to one of the current beneficiary's households. The
    // target is the state document whose label equals the given one, ignoring case.
    private fun associateDocument(code: String, document: Document?) {

        if (document == null) {
            return
        }

        val beneficiary = value.currentBeneficiary
        val memberships = beneficiary?.householdMemberships
        if (memberships == null ||
                !belongsToHousehold(code, memberships)) {

            showMessage(R.string.document_is_not_associated, error = true, formatArgs = *arrayOf(document.label))
            return
        }

        // This local `value` shadows the property, so the qualified this@ form is needed to reach
        // the view state. singleOrNull yields null when zero or several labels match, and then no
        // code is written.
        val value = this@DefaultDistributeViewModel.value.documents?.singleOrNull {
            it.label.equals(document.label, ignoreCase = true)
        }
        value?.value = code
        // The documents were changed in place, so the same list is set again to publish the
        // change; navigation follows even when no label matched.
        setValue(this@DefaultDistributeViewModel.value.withDocuments(this@DefaultDistributeViewModel.value.documents))
        navigator.navigate(NavigationEvent(R.id.uniqueIdentifierScreen))
    }

    // Handles a typed or scanned identity document: it optionally normalizes it, stores it and
    // marks it scanned, then branches on the document type. Types other than the three listed stop
    // after the state update.
    private suspend fun processDocument(barcode: String, document: Document?, isScanned: Boolean) {
        if (document == null) {
            return
        }

        var newBarcode = barcode

        // Only scanned PERSONAL_ID codes are normalized, and only when configured. Any exception,
        // such as a code shorter than 12 characters, shows code_is_invalid before the state is
        // touched.
        if (document.type == "PERSONAL_ID" && isScanned && configuration.current().normalizeScannedPersonalId) {
            try {
                newBarcode = normalizePersonalId(barcode)
            } catch (e: Exception) {
                showMessage(R.string.code_is_invalid, error = true)
                return
            }
        }

        document.value = newBarcode
        val viewState = value.withDocument(document)
        setValue(
                viewState.withScanned(value.scanStatuses?.plus(ScanStatus.BENEFICIARY_SCANNED)))

        // The blank check comes after the document is stored and marked scanned, so an empty entry
        // stays in state with the error shown.
        if (document.value.isBlank()) {
            showMessage(resId = R.string.document_id_cannot_be_empty, error = true)
            setValue(value.withBusy(false))
            return
        }

        when (document.type) {
            "HOUSEHOLD_ID" -> {
                validateHouseholdId(document.value)
            }
            "HOUSEHOLD_NAME" -> {
                validateHouseholdName(document.value, document)
            }
            "PERSONAL_ID" -> {
                val uniqueIdentifier = document.value
                setValue(value.withPersonalId(uniqueIdentifier))
                // REPORT_AS_LOST skips beneficiary matching and goes straight to the
                // lost-instrument lookup with this ID.
                if (value.flowType == FlowType.REPORT_AS_LOST) {
                    getLostPIsAndNavigate()
                    return
                }
                // The ID number is matched ignoring case, and the first match wins; with
                // beneficiary lookup on and beneficiaries loaded, the search uses allBeneficiaries
                // instead of beneficiariesList.
                val beneficiary = value.beneficiariesList?.firstOrNull {
                    it.idNumber.equals(uniqueIdentifier, ignoreCase = true)
                }
                val beneficiaryNeedToBeNullChecked = if (configuration.current().identification.beneficiaryLookup && value.hasBeneficiaries()) {
                    value.allBeneficiaries?.firstOrNull {
                        it.idNumber.equals(uniqueIdentifier, ignoreCase = true)
                    }
                } else {
                    beneficiary
                }
                // A null beneficiary stops here only under beneficiary lookup with beneficiaries
                // loaded; otherwise continueIdNumberValidation handles the null case itself.
                if (validateBeneficiaryPresence(beneficiaryNeedToBeNullChecked)) {
                    continueIdNumberValidation(beneficiaryNeedToBeNullChecked)
                }
            }
        }
    }

    // Collects the beneficiaries that share the selected one's name, compared case-sensitively,
    // leaving out the IDs in duplicateNameBeneficiaries, and appends the selected one. Example:
    // all = [B "X", C "X"], duplicates = [B], selected A "X" gives [C, A]. Two entries lead to the
    // pending path.
    private suspend fun validatePendingBeneficiariesList(
        beneficiary: Beneficiary,
        duplicateNameBeneficiaries: List<Beneficiary>,
        allBeneficiaries: List<Beneficiary>
    ) {

        try {
            val beneficiaryIds = duplicateNameBeneficiaries.map { it.id }.toMutableList()

            val beneficiaryList = ArrayList(allBeneficiaries
                .filter { it.id !in beneficiaryIds && it.name == beneficiary.name}) + beneficiary

            when {
                beneficiaryList.isEmpty() -> {
                    showMessage(resId = R.string.beneficiary_not_found, error = false)
                    setValue(value.withBusy(false))
                }
                // A single candidate is validated directly, with no choice screen.
                beneficiaryList.size == 1 -> {
                    validateBeneficiary(beneficiaryList.first().id)
                }
                else -> {
                    setValue(value.withPendingBeneficiaries(beneficiaryList).withBeneficiaryName(beneficiaryList.first().name))
                    // If any candidate has an ID number, the flow's own screen follows; otherwise
                    // the user is sent to enter a unique identifier.
                    val beneficiaryWithIdNumber = beneficiaryList.firstOrNull { !it.idNumber.isNullOrEmpty() }
                    when {
                        beneficiaryWithIdNumber != null -> {
                            navigateForFlow(value.flowType)
                        }
                        else -> {
                            showUniqueIdentifier()
                        }
                    }
                }
            }
        } catch (e: java.util.NoSuchElementException) {
            showMessage(resId = R.string.beneficiary_not_found, error = false)
            setValue(value.withBusy(false))
        }
    }

    // Splits on commas and returns the first field that is exactly 12 digits starting with "0000";
    // otherwise it returns the first 12 characters of the whole code. "ABC,000012345678" gives
    // "000012345678", "ABCDEFGHIJKLMN" gives "ABCDEFGHIJKL", and "123" throws, which the caller
    // reports as invalid.
    private fun normalizePersonalId(barcode: String): String {
        return barcode.split(",").firstOrNull {
            it.length == 12 && it.startsWith("0000") && it.all { c -> Character.isDigit(c) }
        } ?: barcode.substring(0, 12)
    }

    // These overrides run the suspending validators inside the loading launcher so callers do not
    // need a coroutine.
    override fun performBeneficiaryValidation(beneficiaryId: String) {
        launchLoadingSingular {
            validateBeneficiary(beneficiaryId)
        }
    }

    override fun performHouseholdIdValidation(householdId: String) {
        launchLoadingSingular {
            validateHouseholdId(householdId)
        }
    }

    override fun performPendingBeneficiaryValidation(
        selectedBeneficiary: Beneficiary,
        filteredDuplicateNameBeneficiaries: List<Beneficiary>,
        beneficiariesToFilter: List<Beneficiary>
    ) {
        launchLoadingSingular {
            validatePendingBeneficiariesList(selectedBeneficiary, filteredDuplicateNameBeneficiaries, beneficiariesToFilter)
        }
    }

    // The entry is correct only if it is exactly four characters and equals the PIN instrument's
    // lastNumberDigits; with no PIN instrument it never matches. Example: last digits "1234" and
    // entry "1234" is valid. In both outcomes the card barcode from the card instrument is stored.
    override fun processCardLastDigits(enteredDigits: String) {

        val card = value.cardInstrument?.barcode
        val pin = value.pinInstrument?.lastNumberDigits

        val correct = enteredDigits.length == 4 && enteredDigits == pin
        if (correct) {
            setValue(this@DefaultDistributeViewModel.value.withCardBarcode(card).withCardValid(true))
            // The statuses are computed before the launch, from the state as it was when the
            // digits were checked.
            val cardScanStatuses = value.scanStatuses?.plus(ScanStatus.CARD_SCANNED)
            launchLoadingSingular {
                value.barcodeToken?.let {
                    if (value.flowType == FlowType.PINS_DISTRIBUTION) {
                        checkPaymentInstrumentStatus(it, PaymentInstrumentType.CARD)
                    }
                }
                setValue(value.withScanned(cardScanStatuses))
                // Unlike navigateToDistributePins, this navigation does not pop an existing
                // distribute-pins screen first.
                navigator.navigate(ActionOnlyNavDirections(R.id.showDistributePinsBeneficiaryScreen))
            }
        } else {
            setValue(this@DefaultDistributeViewModel.value.withCardBarcode(card).withCardValid(false))
            showMessage(resId = R.string.incorrect_number, error = false)
        }
    }

    // Any request code not listed is handled as a document entry. fromScanner only matters there,
    // where it enables personal-ID normalization.
    override fun processCode(codeString: String, requestCode: Int, document: Document?, fromScanner: Boolean, scannerViewType: ScannerViewType) {
        launchLoadingSingular {
            // Dispatches the scanned or entered code by the request it was asked for
            when (requestCode) {
                REQUEST_CODE_BENEFICIARY -> processBeneficiaryScan(codeString, document)
                REQUEST_CODE_CARD_MAILER -> processCardMailerScan(codeString, scannerViewType)
                REQUEST_CODE_CARD -> processCardScan(codeString, scannerViewType)
                REQUEST_CODE_PIN -> processPINScan(codeString, scannerViewType)
                REQUEST_CODE_ASSOCIATE_DOCUMENT -> associateDocument(codeString, document)
                else -> processDocument(codeString, document, fromScanner)
            }
        }
    }

    // Fills the document template for the chosen document's idType with its number, then continues
    // validation with the beneficiary paired to that document.
    override fun processIdNumberValidation(document: PersonalDocumentWithBeneficiary) {
        launchLoadingSingular {
            val viewState = value
            val documentValue = documentHelper.findDocument(document.document.idType)
            documentValue.value = document.document.idNumber
            setValue(viewState.withDocument(documentValue))
            continueIdNumberValidation(document.beneficiary)
        }
    }

    // The success message and resetState are reached only if the request returns without throwing.
    override fun reportAsLost(barcodes: List<String>) {
        launchLoadingSingular {
            reportAsLost.invoke(
                    ReportAsLostRequest(barcodes)
            )
            showMessage(R.string.payment_instruments_reported_successfully, error = false)
            resetState()
        }
    }

    // A blank number throws UseCaseException, which is caught here and shown as a non-error
    // message. Otherwise the number is copied onto the current beneficiary (a null beneficiary
    // stays null) and onto the document, and the user is routed to the flow's screen or to the
    // collector search.
    override fun onIdNumberEntered(idNumber: String, idType: String, logAction: String, document: Document) {
        try {
            if (idNumber.isBlank()) throw UseCaseException(R.string.document_id_cannot_be_empty, logAction)
            val collectorDocument = PersonalDocument(idType, idNumber)
            val viewState = value.withBeneficiaryDocument(collectorDocument).withSelectedBeneficiary(value.currentBeneficiary?.copy(
                    idType = idType,
                    idNumber = idNumber
            ))
            document.value = idNumber
            setValue(viewState.withDocument(document))
            if (configuration.current().identification.beneficiaryLookup && value.hasBeneficiaries()) {
                navigateForFlow(value.flowType)
            } else {
                navigator.navigate(R.id.searchByCollectorScreen)
            }
        } catch (e: UseCaseException) {
            showMessage(resId = e.messageResId, error = false)
        }
    }

    override fun onSearchToggled(isCollector: Boolean) {
        setValue(value.withSearch(isCollector))
    }

    // position must be a valid index into beneficiaries. The household is taken from the first
    // membership, and the last distribution date is then requested, which does nothing if one is
    // already in state.
    override fun onIndexChanged(position: Int) {
        val selected = value.beneficiaries[position]
        val viewState = value.withSelectedBeneficiary(selected).withBeneficiaryId(selected.id)
        setValue(viewState.withHouseholdId(selected.householdMemberships.firstOrNull()?.householdId))
        getLastDistributionDate()
    }

    // Proceeds only if every required collector field passes isCollectorValid. idType is asserted
    // non-null, so a beneficiary without one throws here, and a null ID number fills the document
    // with "".
    override fun onBeneficiaryChosen(beneficiary: Beneficiary) {
        val id = beneficiary.idNumber
        if (isCollectorValid(beneficiary)) {
            onSearchToggled(true)
            val viewState = value.withSelectedBeneficiary(beneficiary).withPersonalId(id)
            val document = documentHelper.findDocument(beneficiary.idType!!)
            document.value = id ?: ""
            setValue(
                viewState.withDocument(
                    document
                )
            )
            navigateForFlow(value.flowType)
        }
    }

    /**
     * The collector's fields, checked in a fixed order; only the first failure is shown. Gender
     * must be exactly "male" or "female".
     */
    private fun isCollectorValid(beneficiary: Beneficiary): Boolean {
        // The when picks the resource of the first failing check; its else branch returns true
        // from the function, so the message below is shown only on failure.
        val failure = when {
            beneficiary.idNumber.isNullOrBlank() -> R.string.you_must_enter_a_document_number
            beneficiary.name.isNullOrBlank() -> R.string.name_cannot_be_blank
            beneficiary.gender != "male" && beneficiary.gender != "female" -> R.string.you_must_choose_gender
            beneficiary.birthDate.isNullOrBlank() -> R.string.date_of_birth_is_invalid
            beneficiary.phoneNumber.isNullOrBlank() -> R.string.phone_number_cannot_be_blank
            else -> return true
        }
        showMessage(failure, false)
        return false
    }

    // Fetches the status of the given barcode and stores it as the card or PIN status; other types
    // make the call but leave the state unchanged.
    private suspend fun checkPaymentInstrumentStatus(
        savedBarcode: String,
        type: PaymentInstrumentType
    ) {
        val state = getPIStatus(savedBarcode)
        setValue(
            when (type) {
                PaymentInstrumentType.CARD -> value.withCardStatus(state)
                PaymentInstrumentType.PIN -> value.withPinStatus(state)
                else -> value
            }
        )
    }

    // Finishes identification for a beneficiary found by ID number. The first membership's
    // household supplies the household members and the card and PIN instruments. A VIBES_CARD card
    // stops with an error, and the flow then goes to a unique-identifier screen or the flow's
    // screen. With no beneficiary, eligibility checks still proceed; otherwise the user can add a
    // collector if allowed, or sees id_not_found.
    private suspend fun continueIdNumberValidation(beneficiary: Beneficiary?) {
        // A beneficiary of several households chooses the household first.
        if (beneficiary != null && value.householdId == null &&
            beneficiary.householdMemberships.map { it.householdId }.distinct().size > 1) {
            setValue(value.withSelectedBeneficiary(beneficiary).withBeneficiaryId(beneficiary.id).withBusy(false))
            navigator.navigate(NavigationEvent(R.id.showSelectHouseholdIdScreen))
            return
        }
        val beneficiaries = beneficiary?.householdMemberships?.firstOrNull()?.householdId?.let {
            getBeneficiariesByHouseholdId(it)
        } ?: emptyList()

        // Despite its name, beneficiaryId holds the first membership's household ID.
        val beneficiaryId = beneficiary?.householdMemberships?.firstOrNull()?.householdId

        if (beneficiaries.isEmpty()) {
            beneficiary?.let {
                setValue(value.withSelectedBeneficiary(beneficiary).withBeneficiaryId(beneficiary.id))
            }
        } else {
            // This branch runs only when beneficiaries is non-empty, which requires a household
            // ID, so the !! holds.
            val card = getPIByHouseholdId(beneficiaryId!!, PaymentInstrumentType.CARD)
            val pin = getPIByHouseholdId(beneficiaryId, PaymentInstrumentType.PIN)
            if (card?.subType == PaymentInstrumentSubType.VIBES_CARD) {
                showMessage(resId = R.string.no_payment_instrument_in_db, error = true)
                return
            }
            setValue(value.withHouseholdId(beneficiaryId).withHouseholdBeneficiaries(beneficiaries).withSelectedBeneficiary(beneficiary)
                    .withBeneficiaryId(beneficiary?.id)
                    .withCardInstrument(card)
                    .withPinInstrument(pin))
        }

        beneficiary?.let {
            // With unique identifiers enabled, flows in excludedFlows skip that screen and go
            // straight to the flow; all other flows show it.
            if (configuration.current().identification.uniqueIdentifier.enabled) {
                if (value.flowType in configuration.current().identification.uniqueIdentifier.excludedFlows) {
                    showSearchByCollector()
                    navigateForFlow(value.flowType)
                } else {
                    showUniqueIdentifierForFlow()
                }
            } else {
                showSearchByCollector()
                navigateForFlow(value.flowType)
            }
        } ?: if (value.flowType == FlowType.ELIGIBILITY_CHECK) {
            showSearchByCollector()
            navigateForFlow(value.flowType)
            if (beneficiaries.isEmpty()) {
                getBeneficiaryAdditionalInfo()
            }
            Unit
        } else if (value.canAddCollector) {
            navigator.navigate(NavigationEvent(R.id.addCollectorScreen))
        } else {
            showMessage(R.string.id_not_found, error = true)
        }
    }

    /**
     * With beneficiary lookup on, an ID that matches none of the loaded beneficiaries stops here.
     */
    private fun validateBeneficiaryPresence(beneficiary: Beneficiary?): Boolean {
        if (beneficiary == null && configuration.configuration.identification.beneficiaryLookup && value.hasBeneficiaries()) {
            showMessage(R.string.id_not_found, error = true)
            setValue(value.withBusy(false))
            return false
        }
        return true
    }

    // Passes the document value as the household ID or the personal ID according to the document
    // type. Example: HOUSEHOLD_ID "H7" gives ("H7", null); any other type sends null for both.
    private suspend fun getBeneficiaryAdditionalInfo() {
        val householdId = value.document?.value.let {
            if (it != null && value.document?.type == "HOUSEHOLD_ID") it else null
        }
        val personalId = value.document?.value.let {
            if (it != null && value.document?.type == "PERSONAL_ID") it else null
        }
        val additionalInfo = getBeneficiaryAdditionalInfo.invoke(householdId, personalId)
        setValue(value.withAdditionalInfo(additionalInfo))
    }

    // Does nothing without a personal ID. An empty result pops back to distributeScreen, keeping
    // that screen, and shows an error. Otherwise the returned ID number, or "", goes into the
    // first document and the instruments are stored before navigating.
    private suspend fun getLostPIsAndNavigate() {
        val uniqueIdentifier = value.personalId ?: return
        try {
            val response = getLostPIs(uniqueIdentifier)

            if (response.paymentInstruments.isEmpty()) {
                navigator.popBackStack(R.id.distributeScreen, false)
                showMessage(R.string.no_distributed_pi_found, error = true)
                return
            } else {
                value.documents?.firstOrNull()?.value = response.idNumber ?: ""
                setValue(value.withInstruments(response.paymentInstruments))
                showSearchByCollector()
                navigateForFlow(value.flowType)
            }
        } catch (e: HttpException) {
            // A 404 means the ID is unknown to the server; any other server error is shown as it is.
            if (e.code() == 404) {
                showMessage(R.string.id_not_found, error = true)
                setValue(value.withBusy(false))
            } else {
                showError(e)
                setValue(value.withBusy(false))
            }
        }
    }

    // Prefers the beneficiary's personal ID and falls back to the household ID; if both are blank,
    // the state is left unchanged.
    private fun updateDocumentFromBeneficiary() {
        if (!value.currentBeneficiary?.idNumber.isNullOrBlank()) {
            val savedDocument = value
            val document = documentHelper.findDocument("PERSONAL_ID")
            document.value = value.currentBeneficiary?.idNumber ?: ""
            setValue(savedDocument.withDocument(document))
        } else if (!value.householdId.isNullOrBlank()) {
            val savedDocument = value
            val document = documentHelper.findDocument("HOUSEHOLD_ID")
            document.value = value.householdId ?: ""
            setValue(savedDocument.withDocument(document))
        }
    }

    // The witness list is rebuilt with the entry at index added or replaced; a UseCaseException
    // from that call is shown as a message, and onWitnessesChanged runs only on success.
    override fun saveWitness(index: Int, documentType: String, firstName: String, lastName: String, documentNumber: String) {
        try {
            val updatedAllWitnesses = addOrReplaceWitness(value.witnesses, documentType, firstName, lastName, documentNumber, index)
            setValue(value.withWitnesses(updatedAllWitnesses))
            onWitnessesChanged()
        } catch (e: UseCaseException) {
            showMessage(resId = e.messageResId, error = false)
        }
    }

    // The household comes from state or else from the beneficiary's first membership, and the
    // beneficiary from the household list or else from beneficiariesList. When no entry matches,
    // single throws NoSuchElementException, which is reported as "beneficiary not found"; a null
    // beneficiariesList gives null instead.
    private suspend fun validateBeneficiary(beneficiaryId: String) {
        try {
            setValue(value.withBeneficiaryId(beneficiaryId))
            val householdId = value.householdId
                ?: value.beneficiariesList?.single { it.id == beneficiaryId }?.householdMemberships?.firstOrNull()?.householdId
            val beneficiary = value.beneficiaries.singleOrNull { it.id == beneficiaryId }
                ?: value.beneficiariesList?.single { it.id == beneficiaryId }
            val card = householdId?.let { getPIByHouseholdId(it, PaymentInstrumentType.CARD) }
            val pin = householdId?.let { getPIByHouseholdId(it, PaymentInstrumentType.PIN) }
            setValue(value.withSelectedBeneficiary(beneficiary).withHouseholdId(householdId)
                    .withCardInstrument(card)
                    .withPinInstrument(pin))
            val searchByFields = value.document?.type == "SEARCH_BY_FIELDS"
            // For search-by-fields entry outside eligibility and final checks, extra or secondary
            // identification, or a known ID number, sends the user to the unique-identifier
            // screen.
            if (searchByFields && value.flowType != FlowType.ELIGIBILITY_CHECK && value.flowType != FlowType.FINAL_CHECK) {
                if (configuration.current().identification.extraIdentification.enabled ||
                        configuration.current().identification.secondaryIdentification.enabled) {
                    showUniqueIdentifier()
                    return
                }
                if (!value.currentBeneficiary?.idNumber.isNullOrBlank()) {
                    showUniqueIdentifier()
                    return
                }
            }
            // Otherwise the unique-identifier screen is shown unless the flow is excluded; only
            // then is the document filled from the beneficiary before navigating.
            if (configuration.current().identification.uniqueIdentifier.enabled &&
                    value.flowType !in configuration.current().identification.uniqueIdentifier.excludedFlows) {
                showUniqueIdentifierForFlow()
                return
            }
            updateDocumentFromBeneficiary()
            navigateForFlow(value.flowType)
        } catch (e: java.util.NoSuchElementException) {
            showMessage(resId = R.string.beneficiary_not_found, error = true)
            setValue(value.withBusy(false))
        }
    }

    // Loads the household's beneficiaries and instruments. Eligibility checks navigate even for an
    // unknown household and fetch extra info. A session on VIBES_CARD with members skips the
    // selection screens and validates the first member directly; other cases show a check or
    // selection screen, or an error for an empty household.
    private suspend fun validateHouseholdId(householdId: String) {
        val beneficiaries = getBeneficiariesByHouseholdId(householdId)
        if (beneficiaries.isNotEmpty()) {
            setValue(value.withHouseholdId(householdId).withHouseholdBeneficiaries(beneficiaries)
                    .withCardInstrument(getPIByHouseholdId(householdId, PaymentInstrumentType.CARD))
                    .withPinInstrument(getPIByHouseholdId(householdId, PaymentInstrumentType.PIN)))
        }

        if (value.flowType == FlowType.ELIGIBILITY_CHECK) {
            navigateForFlow(value.flowType)
            if (beneficiaries.isEmpty()) {
                getBeneficiaryAdditionalInfo()
            }
            return
        }

        // Example: with subtype VIBES_CARD and 3 members this condition is false, so the code
        // below validates the first member. With any other subtype and 3 members, the
        // check-beneficiary or select-collector screen follows.
        if (sessionReader.getPaymentInstrumentSubType() != PaymentInstrumentSubType.VIBES_CARD || beneficiaries.isEmpty()) {
            if (beneficiaries.isNotEmpty()) {
                // With the check of the beneficiary's document configured, who stands here is
                // checked first; else the collector is chosen.
                val verification = configuration.configuration.verification
                if (verification.documentId.labelResId != null || verification.compoundField.labelResIds.isNotEmpty()) {
                    navigator.navigate(ActionOnlyNavDirections(R.id.showCheckBeneficiaryScreen))
                    return
                }
                navigator.navigateTo(ActionOnlyNavDirections(R.id.showSelectCollectorScreen))
                return
            }
            // With TEXT scanning, the message names the document in lower case; otherwise a plain
            // id_not_found error is shown. In both cases the unmatched code is kept in state.
            if (configuration.configuration.identifyPICollector.beneficiaryIdentification.beneficiaryIdentificationScanningType == BeneficiaryIdentificationScanningType.TEXT) {
                val documentLabel = value.document?.label?.lowercase()
                showMessage(R.string.manual_identification_document_not_found, false, documentLabel)
            } else {
                showMessage(R.string.id_not_found, error = true)
            }
            setValue(value.withBusy(false).withUnmatchedCode(householdId))
            return
        }

        val beneficiary = beneficiaries.firstOrNull()
        if (beneficiary != null) {
            validateBeneficiary(beneficiary.id)
        }
    }

    // Several matches store the name and the list for the user to choose from. A single match is
    // selected directly, with its household taken from the membership matching the name, and
    // instruments are looked up only when payment instruments are enabled. With no match, the
    // unmatched name is kept and a non-error message names the document.
    private suspend fun validateHouseholdName(householdName: String, document: Document?) {
        val beneficiaries = getBeneficiariesByHouseholdName(householdName)
        if (beneficiaries.isNotEmpty()) {
            if (beneficiaries.size != 1) {
                setValue(value.withHouseholdName(householdName).withHouseholdBeneficiaries(beneficiaries))
            } else {
                val beneficiary = beneficiaries.first()
                val viewState = value.withSelectedBeneficiary(beneficiary).withBeneficiaryId(beneficiary.id)
                val membership = findHouseholdMembership(householdName, beneficiary.householdMemberships)
                setValue(viewState.withHouseholdId(membership?.householdId).withHouseholdName(householdName))
                if (configuration.current().paymentInstruments.enabled) {
                    setValue(value
                            .withCardInstrument(getPIByHouseholdName(householdName, PaymentInstrumentType.CARD))
                            .withPinInstrument(getPIByHouseholdName(householdName, PaymentInstrumentType.PIN)))
                }
            }
        }

        if (beneficiaries.isNotEmpty()) {
            navigateForFlow(value.flowType)
            return
        }

        val documentLabel = document?.label?.lowercase()
        showMessage(R.string.manual_identification_document_not_found, false, documentLabel)
        setValue(value.withBusy(false).withUnmatchedCode(householdName))
    }

    /**
     * The household chosen for a beneficiary of several: validated as if its ID was scanned.
     */
    override fun onHouseholdIdEntered(householdId: String) {
        performHouseholdIdValidation(householdId)
    }

    // Selecting a witness removes it from the list.
    override fun onWitnessSelected(witness: Witness) {
        val updatedAllWitnesses = deleteWitness(value.witnesses, witness)
        setValue(value.withWitnesses(updatedAllWitnesses))
    }

    override fun getAvailableBeneficiaries(): List<Beneficiary> {
        val beneficiaries = value.beneficiaries
        val collectors = value.collectors
        // Appends the collectors' beneficiaries to the household's and keeps the first entry per
        // ID, so a collector who is also a household member appears once, in the member's
        // position.
        return (beneficiaries + collectors.orEmpty().map { it.beneficiary }).distinctBy { it.id }
    }

    override fun getBackendCachedCollectors() {
        launchLoadingSingular {
            // Without a household ID, no collectors are fetched.
            value.householdId?.let { householdId ->
                val collectors = getBackendCachedCollectors.invoke(householdId)
                setValue(value.withCollectors(collectors))
            }
        }
    }

    // The beneficiary ID is read before the launch. Nothing is fetched if a date is already in
    // state or no beneficiary is selected, and a missing date is stored as Option.None rather than
    // left unset.
    override fun getLastDistributionDate() {
        val beneficiaryId = value.currentBeneficiary?.id

        launchLoadingSingular {
            if (value.lastDistributionDate != null) return@launchLoadingSingular
            if (beneficiaryId == null) return@launchLoadingSingular

            val lastDistributionDate = getLastDistributionDate.invoke(beneficiaryId)

            setValue(
                if (lastDistributionDate != null) {
                    value.withLastDistribution(Option.Some(lastDistributionDate))
                } else {
                    value.withLastDistribution(Option.None(null))
                }
            )
        }
    }

    // Flows in excludedFlows keep their current documents. Otherwise each configured document type
    // becomes a Document with its label and an empty value, and a null type list gives an empty
    // list.
    override fun updateDocuments() {
        val showDocuments = configuration.current().identification.uniqueIdentifier
        if (showDocuments.excludedFlows.contains(value.flowType)) return
        val documents = showDocuments.documentTypes?.map {
            Document(documentHelper.getDocumentLabel(it), "")
        } ?: emptyList()
        setValue(value.withDocuments(documents))
    }
}
