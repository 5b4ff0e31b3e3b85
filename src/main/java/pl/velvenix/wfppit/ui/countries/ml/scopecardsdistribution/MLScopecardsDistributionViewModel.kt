package pl.velvenix.wfppit.ui.countries.ml.scopecardsdistribution

import androidx.lifecycle.LiveData
import androidx.navigation.ActionOnlyNavDirections
import app.clicks.DocumentHelper
import pl.velvenix.wfppit.data.network.DistributionBoxTab
import pl.velvenix.wfppit.domain.interactors.beneficiary.GetBeneficiaries
import pl.velvenix.wfppit.domain.interactors.distribution.Distribute
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.GetPIByBarcode
import pl.velvenix.wfppit.domain.model.Beneficiary
import pl.velvenix.wfppit.domain.model.PaymentInstrumentType
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.mvvm.showStringRes
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.ui.teldatix.distribute.Document
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType
import pl.velvenix.wfppit.ui.teldatix.distribute.ScannerViewType
import pl.velvenix.wfppit.utils.FeedbackSounds
import pl.velvenix.wfppit.utils.UseCaseException
import scopecards.ScopecardsState

/**
 * Mali's scope card distribution, shared by the screens of ml_scopecards_distribution_flow_navigation:
 * the beneficiary is found by the ID scanned or by the search of the site's beneficiaries, who
 * collects is chosen in their household, their ID is checked (or added, or witnesses vouch for
 * them), and the card scanned for them is handed out if it waits for distribution.
 */
class MLScopecardsDistributionViewModel(
    private val distribute: Distribute,
    private val getBeneficiaries: GetBeneficiaries,
    private val getPIByBarcode: GetPIByBarcode,
    val availableDocuments: DocumentHelper,
    val instrumentSettings: AuthSessionSource,
    private val soundResources: FeedbackSounds,
) : ObservableViewModel<ScopecardsState>(ScopecardsState.initial()) {

    /**
     * The site's beneficiaries last loaded, kept for the next search.
     */
    val stagedBeneficiaries = StagedBeneficiaries()

    private var scanType: ScanType? = null

    val state: LiveData<ScopecardsState> get() = data

    fun currentState(): ScopecardsState = value

    fun setState(state: ScopecardsState) {
        value = state
    }

    /**
     * The site's beneficiaries, kept on the device by the sync, offered to the search.
     */
    fun refreshBeneficiaries() {
        launchLoadingSingular {
            stagedBeneficiaries.beneficiaries = getBeneficiaries()
            value = value.withBeneficiaries(stagedBeneficiaries.all())
        }
    }

    /**
     * The beneficiary picked in the search: the members of their households are offered to choose
     * who collects, one group a household when they belong to several.
     */
    fun onBeneficiarySearched(beneficiary: Beneficiary) {
        val households = beneficiary.householdMemberships
        val members = stagedBeneficiaries.all().filter { b -> b.householdMemberships.any { m -> households.any { it.householdId == m.householdId } } }
            .ifEmpty { listOf(beneficiary) }
        val groups = if (households.size < 2) emptyMap() else households.associate { household ->
            household.householdId to ScopecardsState.Group(household.householdName,
                members.filter { b -> b.householdMemberships.any { it.householdId == household.householdId } })
        }
        value = value.withBeneficiaries(members).copy(groups = groups).withBeneficiary(null)
        navigator.navigate(ActionOnlyNavDirections(R.id.showMLScopecardsChooseBeneficiaryScreen))
    }

    /**
     * Who collects goes on: their ID on record is checked; without one it is added or witnesses
     * vouch for them.
     */
    fun onBeneficiaryChosen(beneficiary: Beneficiary) {
        value = value.withBeneficiary(beneficiary).withBeneficiaryDocument(null).copy(witnesses = null)
        navigator.navigate(ActionOnlyNavDirections(
            if (beneficiary.idNumber.isNullOrBlank()) R.id.showMLScopecardsBeneficiaryDocumentMissingScreen
            else R.id.showMLScopecardsDocumentVerificationScreen
        ))
    }

    /**
     * The scanner opened for the ID that identifies the beneficiary, or for the card.
     */
    fun startScan(type: ScanType, document: Document?) {
        scanType = type
        value = value.withDocument(document ?: value.document).withScannedDocument(null).withScanResult(null)
        navigator.navigate(ActionOnlyNavDirections(R.id.showMLScopecardsDistributionScannerScreen))
    }

    /**
     * A code read or typed on the scanner, for the step the flow is at.
     */
    fun onCodeScanned(code: String, document: Document?, viewType: ScannerViewType = ScannerViewType.CAMERA) {
        launchLoadingSingular {
            if (scanType == ScanType.CARD_SCAN) onCardScanned(code, viewType) else onDocumentScanned(code, document)
        }
    }

    private suspend fun onDocumentScanned(idNumber: String, document: Document?) {
        val chosen = value.beneficiary
        if (chosen != null) {
            // Who collects is chosen: the ID read must be theirs.
            val matches = chosen.idNumber.equals(idNumber, ignoreCase = true)
            value = value.withScannedDocument(idNumber).withScanResult(matches)
            return if (matches) navigator.navigate(ActionOnlyNavDirections(R.id.showMLScopecardsCardVerificationScreen))
            else showError(R.string.id_does_not_match_or_cannot_be_found)
        }
        val matches = getBeneficiaries().filter { it.idNumber.equals(idNumber, ignoreCase = true) }
        if (matches.isEmpty()) {
            value = value.withScannedDocument(idNumber).withScanResult(false)
            return showError(R.string.id_not_found)
        }
        value = value.withDocument(document ?: value.document).withScannedDocument(idNumber).withScanResult(true)
            .withBeneficiaries(matches).copy(groups = emptyMap())
        if (matches.size == 1) {
            value = value.withBeneficiary(matches.single())
            navigator.navigate(ActionOnlyNavDirections(R.id.showMLScopecardsCardVerificationScreen))
        } else {
            navigator.navigate(ActionOnlyNavDirections(R.id.showMLScopecardsChooseBeneficiaryScreen))
        }
    }

    /**
     * Only a card waiting for distribution is handed out to who collects; the confirmation follows.
     */
    private suspend fun onCardScanned(barcode: String, viewType: ScannerViewType) {
        val card = getPIByBarcode(barcode, PaymentInstrumentType.CARD, viewType)
        when (card?.boxTab) {
            DistributionBoxTab.FOR_DISTRIBUTION -> try {
                val state = value
                val document = state.beneficiaryDocument
                distribute.execute(card, document?.value ?: state.beneficiary?.idNumber, state.beneficiary?.id, state.beneficiary,
                    card.barcode, document?.type ?: state.beneficiary?.idType, state.witnesses, null, state.beneficiary, document != null)
                value = value.copy(paymentInstrument = card)
                soundResources.playSuccess()
                navigator.navigate(ActionOnlyNavDirections(R.id.showMLScopecardsConfirmationScreen))
            } catch (e: UseCaseException) {
                showError(e.stringResId)
            }
            DistributionBoxTab.DISTRIBUTED -> showError(R.string.payment_instrument_already_distributed)
            else -> showError(R.string.id_not_found)
        }
    }

    /**
     * The ID typed on the form, checked before it is taken.
     */
    fun beneficiaryDocument(documentNumber: String, documentType: String, operationType: String): Document {
        if (documentNumber.isBlank() || documentType.isBlank()) {
            throw UseCaseException(R.string.all_fields_are_required, "All fields are required ($operationType)")
        }
        return Document(availableDocuments.getDocumentByKey(documentType).label, documentNumber, documentType)
    }

    /**
     * What a screen asks for: back, a witness saved, a destination.
     */
    fun setAction(action: MLScopecardsAction) {
        when (action) {
            is NavigateAction -> navigator.navigate(ActionOnlyNavDirections(action.id))
            is SendOtpAction -> value = value.withShowVerificationMethod(true)
            is DravoDorAction -> action.witness?.let { witness ->
                value = value.withWitness(value.position ?: -1, witness).withPosition(null)
                navigator.navigateUp()
            } ?: navigator.navigate(ActionOnlyNavDirections(R.id.showMLScopecardsWitnessesListScreen))
            Action.BACK -> navigator.navigateUp()
        }
    }

    /**
     * Back from who collects: the choice made is dropped; back to the choice itself (clear) drops
     * the household offered too.
     */
    fun navigateBack(clear: Boolean) {
        value = if (clear) value.withBeneficiary(null).copy(groups = null) else value.withBeneficiary(null)
    }

    /**
     * Leaves the search: back to the start, the site's beneficiaries kept.
     */
    fun closeSearch() {
        navigator.navigateUp()
    }

    /**
     * The flow ends (or starts over): back to its start for the next beneficiary.
     */
    fun close() {
        value = ScopecardsState.initial().withBeneficiaries(stagedBeneficiaries.all())
        navigator.popBackStack(R.id.mlScopecardsDistributionStartScreen, false)
    }

    private fun showError(res: Int) {
        soundResources.playError()
        messageDisplayer.showStringRes(res)
    }

    /**
     * The site's beneficiaries last loaded.
     */
    class StagedBeneficiaries {
        internal var beneficiaries: List<Beneficiary> = emptyList()

        fun all(): List<Beneficiary> = beneficiaries
    }
}
