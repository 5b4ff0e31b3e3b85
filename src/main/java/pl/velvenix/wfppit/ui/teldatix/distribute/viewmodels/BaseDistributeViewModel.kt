/*
 * Shared view model for the distribution screens. It holds a DistributeViewState that starts from
 * the session's flow type, and every change is made by chaining with-calls on the current value
 * and passing the result to setValue. Navigation to the flow's screens goes through navigator, and
 * feedback to the user goes through messageDisplayer and the sounds. The distribute, final-check
 * and beneficiary use cases run inside launchLoadingSingular. For scans, openScanner or
 * openBeneficiaryIdentification first records the scan type, and the document for a document scan,
 * in state; submitCode later maps that scan type to a request code and hands the code to the
 * abstract processCode that each subclass implements.
 */
package pl.velvenix.wfppit.ui.teldatix.distribute.viewmodels

import android.os.Bundle
import app.clicks.DistributeViewState
import app.clicks.DocumentHelper
import app.mapping.LoggerFactory
import java.util.Date
import app.navigation.NavigationEvent
import pl.velvenix.domain.common.types.Country
import pl.velvenix.wfppit.domain.interactors.beneficiary.GetBeneficiaries
import pl.velvenix.wfppit.domain.interactors.distribution.Distribute
import pl.velvenix.wfppit.domain.interactors.finalcheck.AddFinalCheck
import pl.velvenix.wfppit.domain.model.Beneficiary
import pl.velvenix.wfppit.domain.model.FinalCheck
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.domain.model.PersonalDocumentWithBeneficiary
import pl.velvenix.wfppit.domain.model.PersonalDocument
import pl.velvenix.wfppit.domain.model.Witness
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.mvvm.showError
import pl.velvenix.wfppit.mvvm.showMessage
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.session.BeneficiaryIdentificationScanningType
import pl.velvenix.wfppit.session.FlowType
import pl.velvenix.wfppit.session.SessionConfig
import pl.velvenix.wfppit.session.getCurrentUser
import pl.velvenix.wfppit.session.getUserCountry
import pl.velvenix.wfppit.ui.teldatix.distribute.Document
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType
import pl.velvenix.wfppit.ui.teldatix.distribute.ScannerViewType
import pl.velvenix.wfppit.utils.FeedbackSounds
import pl.velvenix.wfppit.utils.StringResources
import pl.velvenix.wfppit.utils.UseCaseException
import registry.ModifyIdScreenRegistry
import kotlin.coroutines.cancellation.CancellationException

/**
 * Base of the country and flow view models. Subclasses supply the abstract process and validation
 * methods and override the open on-hooks they respond to.
 */
abstract class BaseDistributeViewModel(
    val distribute: Distribute,
    val addFinalCheck: AddFinalCheck,
    val getBeneficiaries: GetBeneficiaries,
    val resultListener: ModifyIdScreenRegistry?,
    val sessionReader: AuthSessionSource,
    val documentHelper: DocumentHelper,
    val configuration: SessionConfig,
    val soundResources: FeedbackSounds,
    val stringResources: StringResources
) : ObservableViewModel<DistributeViewState>(DistributeViewState(flowType = sessionReader.getFlow())) {

    /**
     * Logger named after the concrete subclass, because javaClass is resolved on the running
     * instance.
     */
    val logger = LoggerFactory.getLogger(javaClass)

    /**
     * Read once, when the view model is built, so a later configuration change does not reach this
     * value.
     */
    val configLimit: Int = configuration.configuration.configLimit

    fun navigateBack() = navigator.navigateBack()

    /**
     * Marks the collector as found: every caller goes on to the flow's next screen itself.
     */
    fun showSearchByCollector() {
        // Turns collector search off; resetScanState and resetState turn it back on.
        setValue(value.withSearchByCollector(false))
    }

    fun showUniqueIdentifier() {
        navigator.navigate(NavigationEvent(R.id.showUniqueIdentifierScreen))
    }

    fun showWitnessesList() {
        navigator.navigate(NavigationEvent(R.id.showWitnessesListScreen))
    }

    fun playSuccessSound() {
        soundResources.playSuccess()
    }

    /**
     * Open so subclasses can replace how beneficiaries are loaded. Here the use-case result goes
     * into the filtered list of the state.
     */
    open fun refreshBeneficiaries() {
        launchLoadingSingular {
            val repositoryBeneficiaries = getBeneficiaries()
            setValue(value.withFilteredBeneficiaries(repositoryBeneficiaries))
        }
    }

    fun resetScanState() {
        // Goes back to searching by collector and drops any shown error, without touching the
        // selection or the beneficiary lists.
        setValue(value.withSearchByCollector(true).withError(null))
    }

    /**
     * Returns false, after showing the not-found message, only when search by ID is enabled in the
     * configuration and in the state, the beneficiary list is loaded, and no beneficiary's ID
     * equals idNumber ignoring case. For example, "ab12" passes against "AB12". A null beneficiary
     * list gives a null match list, the isEmpty check is then not true, and the method returns
     * true.
     */
    fun validateIdNumber(idNumber: String): Boolean {
        if (configuration.configuration.distribution.searchByIdEnabled && value.isSearchEnabled()) {
            val listMatch = value.beneficiaries?.filter { beneficiary ->
                beneficiary.idNumber.equals(idNumber, ignoreCase = true)
            }
            if (listMatch?.isEmpty() == true) {
                messageDisplayer.showMessage(R.string.id_does_not_match_or_cannot_be_found)
                return false
            }
        }
        return true
    }

    /**
     * Clears only the current beneficiary selection and scan result. Unlike resetState, it keeps
     * the unique ID, witnesses, scan type, scanned document and the other lists.
     */
    fun clearSelection() {
        setValue(value.withIdNumber(idNumber = null)
            .withDocumentType(documentType = null).withHouseholdId(null)
            .withDone(false)
            .withBeneficiaryId(null).withBeneficiaries(null).withConfirmed(false)
            .withScanResult(null).withMatchingBeneficiaries(emptyList()))
    }

    /**
     * Returns every field of the state to its starting value in one setValue, so observers never
     * see a half-reset state.
     */
    fun resetState() {
        setValue(value.withUniqueId(null).withSelectedDocument(null).withSearchResult(null)
            .withSearchByCollector(true).withLoading(false).withIdNumber(idNumber = null)
            .withDocumentType(documentType = null).withWitnesses(null).withHouseholdId(null)
            .withDone(false).withBeneficiaryId(null).withBeneficiaries(null).withConfirmed(false)
            .withScanResult(null).withScanDocument(null).withPinNumber(null).withScanType(null)
            .withMatchingBeneficiaries(emptyList()).withDuplicateBeneficiaries(emptyList())
            .withFilteredBeneficiaries(emptyList()).withDocumentOptions(emptyList())
            .withSelectedWitness(null).withWitnessName(null).withDigits(null)
            .withSelectedBeneficiary(null).withPersonalDocuments(emptyList()).withSearchText(null)
            .withCodeString(null).withHouseholdName(null).withBeneficiaryFallback(null)
            .withError(null).withStep(null))

        // Clears any ID-modification results held by the registry, when one was injected.
        resultListener?.clear()
        // Runs after the reset above so the document check reads the reset state, and refills the
        // document list when the configuration has no entry for its document key.
        updateDocuments()
    }

    fun returnToDistributeScreen() {
        // Pops back to the distribute screen, then wipes the state so the next collector starts
        // from a clean state.
        navigator.popBackStack(R.id.distributeScreen, false)
        resetState()
    }

    /**
     * Returns false only when a beneficiary with an ID is already selected, a beneficiary is
     * given, and their IDs differ. For example, selected "7" against given "9" shows the not-found
     * message and returns false. With no selection, or a null argument, the method returns true.
     */
    fun isBeneficiaryMatching(beneficiary: Beneficiary?): Boolean {
        return if (value.selectedBeneficiary?.id != null &&
            beneficiary != null &&
            value.selectedBeneficiary?.id != beneficiary.id
        ) {
            messageDisplayer.showMessage(R.string.id_does_not_match_or_cannot_be_found)
            false
        } else {
            true
        }
    }

    /**
     * Open so subclasses can build documents differently. Here each configured type becomes a
     * Document labelled by documentHelper with an empty second field, and no types gives an empty
     * list. Nothing changes when the state's document key is among the configured keys.
     */
    open fun updateDocuments() {
        val documentsConfig = configuration.configuration.distribution.documentConfig
        if (!documentsConfig.keys.contains(value.documentKey)) {
            val documents =
                documentsConfig.types?.map { Document(documentHelper.getDocumentLabel(it.toInt()), "") }
                    ?: emptyList()
            setValue(value.withDocuments(documents))
        }
    }

    /**
     * Picks the beneficiary screen that matches the flow. A null flow, or a flow not listed here,
     * leaves navigation unchanged.
     */
    fun navigateForFlow(type: FlowType?) {
        val navigationEvent = when (type) {
            FlowType.ELIGIBILITY_CHECK ->
                NavigationEvent(R.id.showEligibilityCheckBeneficiaryScreen)
            FlowType.CARDS_DISTRIBUTION ->
                NavigationEvent(R.id.showDistributeCardsBeneficiaryScreen)
            FlowType.PINS_DISTRIBUTION ->
                NavigationEvent(R.id.showDistributePinsBeneficiaryScreen)
            FlowType.FINAL_CHECK ->
                NavigationEvent(R.id.showFinalCheckBeneficiaryScreen)
            FlowType.REPORT_AS_LOST ->
                NavigationEvent(R.id.showReportAsLostBeneficiaryScreen)
            else -> null
        }
        navigationEvent?.let { event -> navigator.navigate(event) }
    }

    /**
     * Stores the scan type before navigating so that submitCode can later map it to a request
     * code. The document travels in the bundle under "selected_item_key", and the bundle stays
     * empty when no document is given.
     */
    fun openBeneficiaryIdentification(scanType: ScanType, document: Document?) {
        setValue(value.withScanType(scanType))
        val navigationEvent = NavigationEvent(R.id.showBeneficiaryIdentificationScreen)
        val bundle = Bundle()
        document?.let { documentItem ->
            bundle.putSerializable("selected_item_key", documentItem)
        }
        navigator.navigate(navigationEvent.actionId, bundle)
    }


    /**
     * A personal-ID document reloads beneficiaries first, so that ID checks such as
     * validateIdNumber have a list to match against.
     */
    fun openScanner(scanType: ScanType, document: Document?) {
        if (document?.type == "PERSONAL_ID") {
            refreshBeneficiaries()
        }
        // Only a document scan records the scanned document. Other scan types keep whatever
        // scanDocument the state already holds.
        setValue(
            if (scanType == ScanType.VERIFICATION_METHOD_DOCUMENT_SCAN)
                value.withScanDocument(document).withScanType(scanType)
            else value.withScanType(scanType)
        )

        // When identification is set to TEXT, a document scan goes to the beneficiary
        // identification screen instead of the camera scanner. The return stops the scanner
        // navigation below from also firing.
        if (configuration.configuration.identifyPICollector.beneficiaryIdentification.beneficiaryIdentificationScanningType == BeneficiaryIdentificationScanningType.TEXT &&
            scanType == ScanType.VERIFICATION_METHOD_DOCUMENT_SCAN
        ) {
            openBeneficiaryIdentification(scanType, document)
            return
        }

        val navigationEvent = NavigationEvent(R.id.showDistributeScannerScreen)
        val bundle = Bundle()
        document?.let { documentItem ->
            bundle.putSerializable("selected_item_key", documentItem)
        }
        navigator.navigate(navigationEvent.actionId, bundle)
    }


    /**
     * Plays the error sound before showing the exception.
     */
    fun showError(e: Exception) {
        soundResources.playError()
        messageDisplayer.showError(e)
    }

    /**
     * Plays the error sound only when error is true. Null format arguments become empty strings
     * before they are spread into the message.
     */
    fun showMessage(resId: Int, error: Boolean, vararg formatArgs: Any?) {
        if (error) soundResources.playError()
        messageDisplayer.showMessage(resId, *formatArgs.map { it ?: "" }.toTypedArray())
    }

    /**
     * True only when all three session values agree: the user's country is Palestine, the flow is
     * cards distribution, and the payment sub-type is E_VOUCHER.
     */
    fun isPalestineEVoucher(): Boolean {
        return getUserCountry(sessionReader) == Country.PALESTINE &&
            sessionReader.getFlow() == FlowType.CARDS_DISTRIBUTION &&
            sessionReader.getPaymentInstrumentSubType() == PaymentInstrumentSubType.E_VOUCHER
    }

    /**
     * The caller supplies the payment instrument, the IDs and the beneficiary. The scanned code,
     * the scanned document's type, the witnesses, the beneficiary document and the selected
     * beneficiary come from the current state. The confirmation screen opens only when execute
     * returns without throwing.
     */
    fun distribute(
        paymentInstrument: PaymentInstrument,
        idNumber: String? = null,
        beneficiaryId: String? = null,
        beneficiary: Beneficiary? = null,
        sendDocumentType: Boolean? = true
    ) {
        launchLoadingSingular {
            try {
                distribute.execute(
                    paymentInstrument,
                    idNumber,
                    beneficiaryId,
                    beneficiary,
                    value.scannedCode,
                    value.scanDocument?.type,
                    value.witnesses,
                    value.beneficiaryDocument,
                    value.selectedBeneficiary,
                    sendDocumentType
                )
                navigator.navigate(NavigationEvent(R.id.showConfirmationScreen))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                logger.error("Distribute error", e)
                // A UseCaseException shows its own string resource. Any other exception is logged
                // and shown as a generic error.
                if (e is UseCaseException) {
                    messageDisplayer.showMessage(e.stringResId)
                } else {
                    messageDisplayer.showError(e)
                }
            }
        }
    }

    /**
     * Builds a FinalCheck from the PIN and card in state, the current user, the current time and
     * the session site. Unlike distribute, it has no catch here, so any failure is left to
     * launchLoadingSingular.
     */
    fun addFinalCheck() {
        launchLoadingSingular {
            val pinNumber = value.pinNumber
            val cardNumber = value.cardNumber
            val finalCheck = FinalCheck(
                pinNumber,
                cardNumber,
                value.beneficiaryId ?: value.beneficiaryFallback ?: "",
                getCurrentUser(sessionReader)?.id,
                Date(),
                sessionReader.getSiteId(),
                null)
            addFinalCheck.execute(finalCheck)
        }

    }

    open fun onBeneficiaryChosen(beneficiary: Beneficiary) {
        // Resolves the name of this method; the result is not used.
        object {}.javaClass.enclosingMethod!!.name
    }

    open fun onIndexChanged(index: Int) {
        object {}.javaClass.enclosingMethod!!.name
    }

    open fun onWitnessSelected(witness: Witness) {
        object {}.javaClass.enclosingMethod!!.name
    }

    open fun onDocumentSelected(document: PersonalDocumentWithBeneficiary) {
        object {}.javaClass.enclosingMethod!!.name
    }

    open fun onDigitsEntered(enteredDigits: String) {
        object {}.javaClass.enclosingMethod!!.name
    }

    open fun onBarcodesScanned(barcodes: List<String>) {
        object {}.javaClass.enclosingMethod!!.name
    }

    open fun onDuplicateNameBeneficiarySelected(selectedBeneficiary: Beneficiary,
        filteredDuplicateNameBeneficiaries: List<Beneficiary>, beneficiariesToFilter: List<Beneficiary>) {
        object {}.javaClass.enclosingMethod!!.name
    }

    open fun onDocumentDataScanned(position: Int, documentType: String, firstName: String,
        lastName: String, documentNumber: String) {
        object {}.javaClass.enclosingMethod!!.name
    }

    open fun onBackPressed() {
        object {}.javaClass.enclosingMethod!!.name
    }

    /**
     * The default returns an empty list; subclasses that keep their own candidates override it.
     */
    open fun getAvailableBeneficiaries(): List<Beneficiary> {
        object {}.javaClass.enclosingMethod!!.name
        return emptyList()
    }

    open fun onNextStep() {
        object {}.javaClass.enclosingMethod!!.name
    }

    open fun onIdNumberEntered(idNumber: String, idType: String, logAction: String,
        document: Document) {
        object {}.javaClass.enclosingMethod!!.name
    }

    open fun onCodeScanned(codeString: String, format: Int = -1,
        selectedDocument: Document?, vibrate: Boolean = false,
        scannerViewType: ScannerViewType = ScannerViewType.CAMERA) {
        object {}.javaClass.enclosingMethod!!.name
    }


    /**
     * The scanner type is checked before the format. An NFC read uses the NFC serial-number string
     * even when format is 256, format 256 otherwise selects the QR-code string, and anything else
     * gets the generic item string. In every case serialNumber is the format argument.
     */
    fun getScannedItemMessage(
        scannerViewType: ScannerViewType,
        serialNumber: String?,
        format: Int
    ): String {

        val stringId = if (scannerViewType == ScannerViewType.NFC) {
            stringResources.getFormattedString(
                pl.velvenix.wfppit.productiontest.R.string.scanned_item_nfc_serial_number,
                serialNumber
            )
        } else if (format == 256) {
            stringResources.getFormattedString(
                pl.velvenix.wfppit.productiontest.R.string.scanned_qr_code_number,
                serialNumber
            )
        } else {
            stringResources.getFormattedString(
                pl.velvenix.wfppit.productiontest.R.string.scanned_item_number,
                serialNumber
            )
        }
        return stringId
    }

    open fun onHouseholdIdEntered(householdId: String) {
        object {}.javaClass.enclosingMethod!!.name
    }

    open fun onBeneficiaryIdChanged(beneficiaryId: String) {
        object {}.javaClass.enclosingMethod!!.name
    }

    open fun onSearchTextChanged(value: String?) {
        object {}.javaClass.enclosingMethod!!.name
    }

    open fun onSearchToggled(isSearchMode: Boolean) {
        object {}.javaClass.enclosingMethod!!.name
    }

    /*
     * What the country view models do with codes, beneficiaries and witnesses; the screens and the
     * scanner call these.
     */
    abstract fun processCode(codeString: String, requestCode: Int, document: Document?, fromScanner: Boolean, scannerViewType: ScannerViewType)
    abstract fun processCardLastDigits(enteredDigits: String)
    abstract fun processIdNumberValidation(document: PersonalDocumentWithBeneficiary)
    abstract fun performBeneficiaryValidation(beneficiaryId: String)
    abstract fun performHouseholdIdValidation(householdId: String)
    abstract fun performPendingBeneficiaryValidation(selectedBeneficiary: Beneficiary,
        filteredDuplicateNameBeneficiaries: List<Beneficiary>, beneficiariesToFilter: List<Beneficiary>)
    abstract fun reportAsLost(barcodes: List<String>)
    abstract fun saveWitness(index: Int, documentType: String, firstName: String, lastName: String, documentNumber: String)
    abstract fun getBackendCachedCollectors()
    abstract fun getLastDistributionDate()

    /**
     * A code read or typed for the scan the flow is at (its scan type), for the document given or
     * the one being scanned.
     */
    fun submitCode(code: String, selectedDocument: Document? = null, fromScanner: Boolean = false,
        scannerViewType: ScannerViewType = ScannerViewType.CAMERA) {
        // Maps the scan type recorded by openScanner or openBeneficiaryIdentification to a request
        // code. For example, CARD_SCAN gives 3. A null scan type, or any type not listed, falls
        // through to REQUEST_CODE_DOCUMENT.
        val requestCode = when (value.scanType) {
            ScanType.CARD_SCAN -> REQUEST_CODE_CARD
            ScanType.PIN_SCAN -> REQUEST_CODE_PIN
            ScanType.CARD_MAILER_SCAN -> REQUEST_CODE_CARD_MAILER
            ScanType.UNIQUE_IDENTIFIER_SCAN -> REQUEST_CODE_ASSOCIATE_DOCUMENT
            ScanType.BENEFICIARY_IDENTIFICATION_SCAN -> REQUEST_CODE_BENEFICIARY
            else -> REQUEST_CODE_DOCUMENT
        }
        // The document passed in wins; otherwise the state's scanned document is used, then its
        // current document, and null reaches processCode only when all three are null.
        processCode(code, requestCode, selectedDocument ?: value.scanDocument ?: value.document, fromScanner, scannerViewType)
    }

    fun showUniqueIdentifierForFlow() = showUniqueIdentifier()

    /**
     * Whether a collector not registered with the household is being added.
     */
    fun setAddingCollector(adding: Boolean) {
        // Stored in state for the subclasses and screens that read it; this method does nothing
        // more.
        setValue(value.withAddingCollector(adding))
    }

    /**
     * The witnesses changed: the list screen shows them from the state.
     */
    fun onWitnessesChanged() {
        // Drops the selected witness so no earlier selection stays set once the list has changed.
        setValue(value.withSelectedWitness(null))
    }

    /**
     * Request codes passed to processCode. The six values are distinct, and only submitCode
     * chooses among them.
     */
    companion object {
        const val REQUEST_CODE_DOCUMENT = 0
        const val REQUEST_CODE_BENEFICIARY = 1
        const val REQUEST_CODE_CARD_MAILER = 2
        const val REQUEST_CODE_CARD = 3
        const val REQUEST_CODE_PIN = 4
        const val REQUEST_CODE_ASSOCIATE_DOCUMENT = 5
    }
}
