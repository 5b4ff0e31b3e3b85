package pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution

import app.clicks.DocumentHelper
import navigation.ActionDirections
import pl.velvenix.wfppit.domain.interactors.beneficiary.GetBeneficiaries
import pl.velvenix.wfppit.domain.interactors.distribution.Distribute
import pl.velvenix.wfppit.domain.model.Beneficiary
import pl.velvenix.wfppit.data.network.DistributionBoxTab
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.GetPIByBarcode
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.domain.model.PaymentInstrumentType
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.ui.teldatix.distribute.ScannerViewType
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.SessionConfig
import pl.velvenix.wfppit.utils.FeedbackSounds
import pl.velvenix.wfppit.utils.StringResources
import pl.velvenix.wfppit.utils.UseCaseException
import registry.ModifyIdScreenRegistry

/**
 * Mozambique's scope card distribution, shared by the screens of
 * mz_scopecards_distribution_flow_navigation: the site's beneficiaries kept on the device by the
 * sync are searched, and the card is given to who collects for the household.
 */
class MZScopecardsDistributeViewModel(
    distribute: Distribute,
    getBeneficiaries: GetBeneficiaries,
    private val getPIByBarcode: GetPIByBarcode,
    callback: ModifyIdScreenRegistry?,
    documentHelper: DocumentHelper,
    configuration: SessionConfig,
    private val soundResources: FeedbackSounds,
    stringResources: StringResources,
) : BaseMZScopecardsDistributeViewModel(distribute, getBeneficiaries, callback, documentHelper, configuration, soundResources, stringResources) {

    /**
     * The ID documents the search and the collector's check name.
     */
    val idDocumentsRepository: DocumentHelper get() = documentHelper

    val state: ScopecardsDistributeState get() = value

    init {
        refreshBeneficiaries()
    }

    fun updateData(update: (ScopecardsDistributeState) -> ScopecardsDistributeState) {
        value = update(value)
    }

    /**
     * The beneficiary found by the search: who may collect in their household is chosen next.
     */
    fun onBeneficiarySearched(beneficiary: Beneficiary) {
        val householdId = beneficiary.householdMemberships.firstOrNull()?.householdId
        val household = value.beneficiaries.filter { it.householdMemberships.any { m -> m.householdId == householdId } }
        value = value.withSearchedBeneficiaries(listOf(beneficiary)).withHouseholdId(householdId).copy(
            foundBeneficiaries = household,
            beneficiariesByHousehold = household.groupBy { it.householdMemberships.first().householdId },
            opGroup = OperationGroup(householdId),
        )
        navigator.navigate(ActionDirections(R.id.showMZScopecardsSearchByCollectorScreen))
    }

    /**
     * The card read for the collector: only a card waiting for distribution is taken, and the
     * scanner goes back to the card step.
     */
    fun onCodeScanned(code: String) = launchLoadingSingular {
        val card = getPIByBarcode(code, PaymentInstrumentType.CARD, ScannerViewType.CAMERA)
        when (card?.boxTab) {
            DistributionBoxTab.FOR_DISTRIBUTION -> {
                value = value.copy(scannedInstrument = card, instrument = card, cardNumber = card.barcode)
                navigator.navigateBack()
            }
            DistributionBoxTab.DISTRIBUTED -> showAlert(R.string.payment_instrument_already_distributed)
            else -> showAlert(R.string.id_not_found)
        }
    }

    /**
     * The ID read or typed on the ID verification: it must be the collector's (or, for a witness
     * row, that witness's) ID on record; to remove a witness (whose launch names none), the ID read
     * is the witness's to remove. A match is kept as verified (or the witness removed) and goes back
     * to the screen that opened the verification; another ID is refused there.
     */
    fun onIdToVerify(code: String, witnessId: Int?, remove: Boolean) {
        val witnesses = value.witnesses.orEmpty()
        val onRecord = when {
            remove -> witnesses.firstOrNull { it.documentNumber.equals(code, ignoreCase = true) }?.documentNumber
            witnessId != null -> witnesses.firstOrNull { it.id == witnessId }?.documentNumber
            else -> value.beneficiary?.idNumber
        }
        if (onRecord == null || !onRecord.equals(code, ignoreCase = true)) {
            value = value.withIdVerification(false)
            showAlert(R.string.id_does_not_match_or_cannot_be_found)
            return
        }
        soundResources.playSuccess()
        value = if (remove) value.copy(witnesses = witnesses.filterNot { it.documentNumber == onRecord })
        else value.withIdVerification(true).withVerifiedId(code)
        navigator.popBackStack(R.id.OVRVerifyIdNavGraph, true)
    }

    /**
     * Gives the card scanned to who collects.
     */
    fun distributeScannedCard() {
        val card = value.scannedInstrument ?: return
        with(BaseMZScopecardsDistributeViewModel) { distribute(card, cardId = card.barcode, beneficiary = value.beneficiary) }
    }

    override suspend fun refreshBeneficiariesCoroutine() {
        value = value.withBeneficiaries(getBeneficiaries())
    }

    /**
     * Gives the card to the beneficiary, with the witnesses added; on success the distribution is
     * shown finished.
     */
    suspend fun distributeCoroutine(
        paymentInstrument: PaymentInstrument,
        voucherId: String?,
        cardId: String?,
        beneficiary: Beneficiary?,
        finishOnSuccess: Boolean,
    ) {
        try {
            distribute.execute(paymentInstrument, beneficiary?.idNumber, beneficiary?.id, beneficiary, paymentInstrument.barcode,
                beneficiary?.idType, value.witnesses, null, value.beneficiary, null)
            soundResources.playSuccess()
            value = value.withPaymentInstrument(paymentInstrument).withVoucherId(voucherId).withCardId(cardId).withDistributionResult(true)
            // Done: the flow starts again for the next beneficiary.
            if (finishOnSuccess) {
                resetState()
                with(BaseMZScopecardsDistributeViewModel) { resetNavigation() }
            }
        } catch (e: UseCaseException) {
            showAlert(e.stringResId)
        }
    }
}
