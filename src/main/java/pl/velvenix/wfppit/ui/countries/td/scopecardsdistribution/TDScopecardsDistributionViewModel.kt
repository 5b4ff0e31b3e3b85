package pl.velvenix.wfppit.ui.countries.td.scopecardsdistribution

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import app.clicks.DocumentHelper
import pl.velvenix.wfppit.data.network.DistributionBoxTab
import pl.velvenix.wfppit.domain.interactors.beneficiary.GetBeneficiaries
import pl.velvenix.wfppit.domain.interactors.distribution.Distribute
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.GetPIByBarcode
import pl.velvenix.wfppit.domain.model.Beneficiary
import pl.velvenix.wfppit.domain.model.PaymentInstrumentType
import pl.velvenix.wfppit.domain.model.Witness
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.mvvm.showMessage
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.session.getCurrentUser
import pl.velvenix.wfppit.ui.teldatix.distribute.Document
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType
import pl.velvenix.wfppit.ui.teldatix.distribute.ScannerViewType
import pl.velvenix.wfppit.utils.FeedbackSounds
import pl.velvenix.wfppit.utils.UseCaseException
import scopecarddistribution.TDScopecardsDistributionViewState

/**
 * Chad's scope card distribution, shared by the screens of td_scopecards_distribution_flow_navigation:
 * the beneficiary is found by the ID scanned (or typed) or by the search of the site's
 * beneficiaries, then who collects in the household is chosen; their ID is checked (or, without one,
 * added, or witnesses vouch for them), and the card scanned for them is given if it waits for
 * distribution.
 */
class TDScopecardsDistributionViewModel(
    private val distribute: Distribute,
    private val getBeneficiaries: GetBeneficiaries,
    private val getPIByBarcode: GetPIByBarcode,
    val documentHelper: DocumentHelper,
    private val sessionReader: AuthSessionSource,
    private val soundResources: FeedbackSounds,
) : ObservableViewModel<TDScopecardsDistributionViewState>(TDScopecardsDistributionViewState.initial()) {

    /**
     * The site's beneficiaries, kept on the device by the sync.
     */
    fun refreshBeneficiaries() {
        launchLoadingSingular {
            value = value.copy(beneficiaries = getBeneficiaries())
        }
    }

    /**
     * A way of identifying the beneficiary other than the search: its code is scanned (or typed).
     */
    fun requestScan(scanType: ScanType, document: Document?) {
        value = value.copy(scanType = scanType).withSelectedDocument(document ?: value.selectedDocument)
        navigator.navigate(R.id.showTDScopecardsDistributionScannerScreen, Bundle().apply {
            document?.let { putSerializable("selected_item_key", it) }
        })
    }

    fun openScanner(scanType: ScanType, document: Document?) = requestScan(scanType, document)

    /**
     * The scanner typed into instead: back to the flow's start, where the search by fields is.
     */
    fun openManualSearch() {
        navigator.popBackStack(R.id.tdScopecardsDistributionStartScreen, false)
    }

    /**
     * The beneficiary picked among the names offered: the household they belong to is offered to
     * choose who collects.
     */
    fun checkSelectedBeneficiaryFromSearchByNameList(
        beneficiaries: List<Beneficiary>,
        suggestions: List<Beneficiary>,
        beneficiary: Beneficiary,
    ) {
        val householdId = beneficiary.householdMemberships.firstOrNull()?.householdId
        val household = if (householdId == null) listOf(beneficiary) else (value.beneficiaries + beneficiaries + suggestions).distinctBy { it.id }
            .filter { b -> b.householdMemberships.any { it.householdId == householdId } }
        value = value.copy(householdBeneficiaries = household, householdGroups = emptyMap(), beneficiaryName = beneficiary.name)
        navigator.navigate(ActionOnlyNavDirections(R.id.showTDScopecardsChooseBeneficiaryScreen))
    }

    fun setSelectedHouseholdBeneficiary(index: Int) {
        value = value.withBeneficiary(value.householdBeneficiaries.getOrNull(index))
    }

    fun setSelectedHouseholdGroupBeneficiary(key: String, name: String) {
        value = value.withBeneficiary(value.householdGroups?.get(key)?.beneficiaries?.firstOrNull()).copy(beneficiaryName = name)
    }

    /**
     * Who collects goes on: their ID on record is checked; without one it is added or witnesses
     * vouch for them.
     */
    fun onBeneficiaryChosen() {
        val beneficiary = value.beneficiary ?: return
        navigator.navigate(ActionOnlyNavDirections(
            if (beneficiary.idNumber.isNullOrBlank()) R.id.showTDScopecardsBeneficiaryDocumentMissingScreen
            else R.id.showTDScopecardsDocumentVerificationScreen
        ))
    }

    /**
     * A code scanned or typed for the step the flow is at: the ID that identifies (or verifies) the
     * beneficiary, or the card.
     */
    fun processCode(code: String, viewType: ScannerViewType = ScannerViewType.CAMERA) {
        launchLoadingSingular {
            when (value.scanType) {
                ScanType.CARD_SCAN -> onCardScanned(code, viewType)
                else -> onDocumentScanned(code)
            }
        }
    }

    private suspend fun onDocumentScanned(idNumber: String) {
        val selected = value.beneficiary
        if (selected != null) {
            // The chosen beneficiary's ID is checked against the one on record.
            if (selected.idNumber.equals(idNumber, ignoreCase = true)) {
                value = value.copy(idNumber = idNumber)
                navigator.navigate(ActionOnlyNavDirections(R.id.showTDScopecardsCardVerificationScreen))
            } else {
                showMessage(R.string.id_does_not_match_or_cannot_be_found)
            }
            return
        }
        val matches = getBeneficiaries().filter { it.idNumber.equals(idNumber, ignoreCase = true) }
        when (matches.size) {
            0 -> showMessage(R.string.id_not_found)
            else -> {
                value = value.copy(idNumber = idNumber, householdBeneficiaries = matches, householdGroups = emptyMap())
                    .withBeneficiary(matches.singleOrNull())
                navigator.navigate(ActionOnlyNavDirections(
                    if (matches.size == 1) R.id.showTDScopecardsCardVerificationScreen else R.id.showTDScopecardsChooseBeneficiaryScreen
                ))
            }
        }
    }

    /**
     * Only a card waiting for distribution is taken; the scanner then goes back to the card check.
     */
    private suspend fun onCardScanned(barcode: String, viewType: ScannerViewType) {
        val card = getPIByBarcode(barcode, PaymentInstrumentType.CARD, viewType)
        when (card?.boxTab) {
            DistributionBoxTab.FOR_DISTRIBUTION -> {
                value = value.copy(paymentInstrument = card)
                navigator.popBackStack(R.id.tdScopecardsCardVerificationScreen, false)
            }
            DistributionBoxTab.DISTRIBUTED -> showMessage(R.string.payment_instrument_already_distributed)
            else -> showMessage(R.string.id_not_found)
        }
    }

    /**
     * The ID typed on the form, checked before it is taken.
     */
    fun beneficiaryDocument(documentNumber: String, documentType: String, operationType: String): Document {
        if (documentNumber.isBlank() || documentType.isBlank()) {
            throw UseCaseException(R.string.all_fields_are_required, "All fields are required ($operationType)")
        }
        return Document(documentHelper.getDocumentByKey(documentType).label, documentNumber, documentType)
    }

    fun showDravoDorScreen() {
        navigator.navigate(TDScopecardsBeneficiaryDocumentMissingScreenDirections.ShowTDScopecardsDravoDorScreen(-1, null))
    }

    fun showWitnessDetails(position: Int) {
        navigator.navigate(TDScopecardsBeneficiaryDocumentMissingScreenDirections.ShowTDScopecardsDravoDorScreen(position, value.witnesses?.getOrNull(position)?.documentNumber))
    }

    /**
     * The witness's document scanned: the form opens on that witness.
     */
    fun documentScanRequest(witnessIndex: Int) = showWitnessDetails(witnessIndex)

    /**
     * The witnesses vouch for the beneficiary: on to the card.
     */
    fun showExportScreen() {
        navigator.navigate(ActionOnlyNavDirections(R.id.showTDScopecardsCardVerificationScreen))
    }

    fun saveWitnesses(witnesses: List<Witness>) {
        value = value.withWitnesses(witnesses)
    }

    /**
     * Gives the scanned card to the chosen beneficiary; the confirmation follows. A card already
     * given on this device is refused.
     */
    fun distributeCard() {
        val state = value
        val card = state.paymentInstrument ?: return
        launchLoadingSingular {
            try {
                distribute.execute(card, state.document?.value ?: state.idNumber ?: state.beneficiary?.idNumber, state.beneficiary?.id,
                    state.beneficiary, card.barcode, state.document?.type ?: state.beneficiary?.idType, state.witnesses, null,
                    state.beneficiary, state.document != null)
                val user = getCurrentUser(sessionReader)
                value = value.copy(distributed = true, distributorName = listOfNotNull(user?.firstName, user?.lastName).joinToString(" "))
                soundResources.playSuccess()
                navigator.navigate(ActionOnlyNavDirections(R.id.showTDScopecardsConfirmationScreen))
            } catch (e: UseCaseException) {
                showMessage(e.stringResId)
            }
        }
    }

    /**
     * The distribution is done: the flow starts again for the next beneficiary.
     */
    fun onConfirmClicked() {
        value = TDScopecardsDistributionViewState.initial().copy(beneficiaries = value.beneficiaries)
        navigator.popBackStack(R.id.tdScopecardsDistributionStartScreen, false)
    }

    /**
     * Leaves the search: back to the flow's start.
     */
    fun closeSearchBy() {
        navigator.navigateUp()
    }

    fun onBackPressed() {
        value = value.copy(paymentInstrument = null)
        navigator.navigateUp()
    }

    private fun showMessage(res: Int) {
        soundResources.playError()
        messageDisplayer.showMessage(res)
    }
}
