package pl.velvenix.wfppit.ui.countries.ps.lns

import androidx.lifecycle.LiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import basket.BasketItem
import coroutine.launch
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean
import pl.velvenix.wfppit.data.db.dao.DisbursementTransactionDao
import pl.velvenix.wfppit.domain.interactors.distributionsite.DistributionSiteNameProvider
import pl.velvenix.wfppit.domain.model.DisbursementAllowance
import pl.velvenix.wfppit.domain.model.DisbursementBeneficiary
import pl.velvenix.wfppit.domain.model.LNSNewBeneficiary
import pl.velvenix.wfppit.domain.model.LNSUpdatedTransaction
import pl.velvenix.wfppit.domain.model.Status
import pl.velvenix.wfppit.domain.model.TransactionState
import pl.velvenix.wfppit.domain.model.TransactionVariant
import pl.velvenix.wfppit.mvvm.MessageDisplayer
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.session.SubFlowType
import zenlenix.ZenleNixFlowData

/**
 * Palestine's LNS distribution, shared by the screens of ps_lns_navigation (the
 * injectors take it from DistributionPresenter):
 * the collector's personal ID (typed, or read from the document on the scanner) finds the open LNS
 * transaction of the household whose member holds it (disbursement_transaction, as the food
 * distribution's); the household's LNS information may be updated and the basket edited; the basket
 * chosen is stored with the transaction (and the update) as DISTRIBUTED and shown on the confirmation.
 */
class ZenleNixViewModel(
    private val transactionDao: DisbursementTransactionDao,
    private val sessionReader: AuthSessionSource,
) : ObservableViewModel<ZenleNixFlowData>(ZenleNixFlowData()) {

    /** The start asks for the location permissions when it opens. */
    val shouldRequestPermission = AtomicBoolean(true)

    /** Whether the ID typed may have any length (an ID that is not Palestinian). */
    val validationState: LiveData<Boolean> = data.map { it.allowsAnyLength }.distinctUntilChanged()

    /** The basket of the transaction found, all chosen at first; the basket view marks what is chosen. */
    var basketItems: List<BasketItem> = emptyList()
        private set

    init {
        value = value.withCurrentDistributionSiteName(DistributionSiteNameProvider(sessionReader)().orEmpty())
            .withDistributorName(sessionReader.getUserFullName()).withScanDocumentBtnVisible(true)
    }

    fun currentState(): ZenleNixFlowData = value

    fun onPersonalIdChanged(personalId: String) {
        value = value.copy(enteredPersonalId = personalId.trim())
    }

    /** A Palestinian ID has nine digits; another ID type takes any length. */
    fun onIdTypeClick() {
        value = value.copy(isNonPalestininanIDType = !value.isNonPalestininanIDType)
    }

    /** The household of the member holding the ID typed: its open LNS transaction; an ID no one holds is refused. */
    fun onOkClick() {
        val personalId = value.enteredPersonalId ?: return
        findHousehold(personalId) { found ->
            if (!found) messageDisplayer.showError(MessageDisplayer.StringResProvider(R.string.beneficiary_not_found))
            else navigator.navigate(R.id.showZenleNixBasketScreen)
        }
    }

    /** The open LNS transaction of the household whose member holds the ID, its basket all chosen; then() hears whether one was found. */
    private fun findHousehold(personalId: String, then: (Boolean) -> Unit) {
        value = value.withLoading(true)
        launch {
            val transaction = transactionDao.getAllTransactions().map { it.toDomainModel() }
                .filter { t -> t.variant == TransactionVariant.LNS && t.beneficiaries.any { it.idNumber == personalId } }
                .map { it.tokenId }.distinct()
                .firstNotNullOfOrNull { transactionDao.getTransactionsByNameAndDate(it, Date())?.toDomainModel() }
            val collector = transaction?.beneficiaries?.firstOrNull { it.idNumber == personalId }
            value = value.copy(isLoading = false, transaction = transaction, selectedCollector = collector, lnsStatus = transaction?.lnsStatus,
                isOutOfDistributionList = transaction == null, isInfoUpdatedState = false)
                .withBeneficiaryName(collector?.name.orEmpty())
                .withNumberOfChildrenToShow(transaction?.householdChildren?.toString().orEmpty())
            basketItems = transaction?.allowances?.map { BasketItem(it, true) }.orEmpty()
            then(transaction != null)
        }
    }

    /** The scanner reads again. */
    fun restartScan() {
        value = value.withResumeScanner(true).withScannedCode(null).copy(isOutOfDistributionList = false)
    }

    /** The collector's ID document read on the scanner: the scan stops, the household of the member holding it is looked up. */
    fun onDocumentScanned(code: String) {
        if (!value.resumeScanner) return
        value = value.withResumeScanner(false).withScannedCode(code)
        findHousehold(code.trim()) {}
    }

    /** The household found on the scanner: its basket (the start stays below it). */
    fun onScannerConfirmClick() {
        navigator.navigate(R.id.showZenleNixBasketScreen)
    }

    /** Back to the choice between food and LNS. */
    fun onChangeSubFlowClick() {
        sessionReader.setSubFlow(SubFlowType.NOT_SELECTED)
        navigator.navigate(R.id.showZenleNixChangeSubFlow)
    }

    /** The document scanner, reading from the start. */
    fun onScanDocumentClick() {
        restartScan()
        navigator.navigate(R.id.showZenleNixScannerScreen)
    }

    /** The search for the manager's hub, to connect to it (as Chad's food start's Connect). */
    fun onMeshInfoClick() {
        navigator.navigate(R.id.showMeshSearchHubDialog)
    }

    /** The basket is left: back to the start for the next collector. */
    fun onBackClick() {
        navigator.navigateBack()
    }

    /** The update of the household's LNS information, from what the transaction (or an earlier saved update) holds. */
    fun onUpdateDataClick() {
        if (value.transaction == null) return
        val status = value.lnsStatus
        value = value.withLnsUpdatedTransaction(LNSUpdatedTransaction(value.numberOfChildrenToShow.toIntOrNull() ?: 0, status))
            .withMalnourishedChecked(status == Status.PREGNANCY_MALNOURISHED || status == Status.BREASTFEEDING_MALNOURISHED)
            .withSaveBtnEnabled(status != null && status != Status.NOT_SELECTED)
        navigator.navigate(R.id.showZenleNixUpdateInfoScreen)
    }

    /** The number of children under five in the update. */
    fun setStep(step: Int) {
        value = value.withLnsUpdatedTransaction(value.lnsUpdatedTransaction?.copy(step = step))
    }

    /** The status chosen in the update: it may be saved once one is chosen. */
    fun onStatusChosen(status: Status) {
        value = value.withLnsUpdatedTransaction(value.lnsUpdatedTransaction?.copy(status = status))
            .withSaveBtnEnabled(status != Status.NOT_SELECTED)
    }

    /** The malnourished statuses in place of the others: the status is chosen again. */
    fun onMalnourishedClick() {
        value = value.withMalnourishedChecked(!value.isMalnourishedChecked)
        onStatusChosen(Status.NOT_SELECTED)
    }

    /** The update is kept for the distribution, and shown by its status's label; back to the basket. */
    fun onSaveInfoClick(statusLabel: String?) {
        val update = value.lnsUpdatedTransaction ?: return
        value = value.withInfoUpdatedState(true).withLnsStatus(update.status).withLnsStatusToShow(statusLabel)
            .withNumberOfChildrenToShow(update.step.toString())
        navigator.navigateBack()
    }

    /** The collector out of the household's list being added (the household's children under five and token with them). */
    fun onNewCollectorChanged(change: (LNSNewBeneficiary) -> LNSNewBeneficiary) {
        value = value.withOutOfTheListNewBeneficiary(change(value.outOfTheListNewBeneficiary
            ?: LNSNewBeneficiary("", Status.NOT_SELECTED, value.numberOfChildrenToShow, "", value.transaction?.tokenId.orEmpty())))
    }

    /** A Palestinian ID has nine characters; another ID type takes any length but none. */
    fun isNationalIdValid(personalId: String): Boolean = personalId.isNotBlank() && (value.allowsAnyLength || personalId.length == 9)

    /** The collector added collects the household's basket: back to it. */
    fun submitNewCollector() {
        val collector = value.outOfTheListNewBeneficiary ?: return
        value = value.copy(isOutOfDistributionList = true, selectedCollector = DisbursementBeneficiary("new-${collector.headOfHouseholdOrAlternatesID}",
            collector.name, collector.headOfHouseholdOrAlternatesID, false)).withBeneficiaryName(collector.name)
        navigator.navigateBack()
    }

    /** The basket's edit. */
    fun onEditBasketClick() {
        navigator.navigate(R.id.showZenleNixEditBasketScreen)
    }

    /** The basket edited and confirmed is handed out. */
    fun onEditedBasketConfirmed(items: List<BasketItem>) {
        basketItems = items
        onDistributeClick()
    }

    /** The chosen items are handed out: the transaction is stored as distributed. */
    fun onDistributeClick() {
        val transaction = value.transaction ?: return
        value = value.withLoading(true)
        launch {
            // The household's LNS information as found, or as last saved by its update.
            val chosen = basketItems.filter { it.selected }.map { DisbursementAllowance(it.amount.toDouble(), it.name, it.unit) }
            val distributed = transaction.copy(state = TransactionState.DISTRIBUTED, allowances = chosen,
                householdChildren = value.numberOfChildrenToShow.toIntOrNull() ?: transaction.householdChildren, lnsStatus = value.lnsStatus)
            transactionDao.updateTransactions(arrayListOf(distributed))
            value = value.copy(isLoading = false, transaction = distributed,
                selectedDisbursementAllowances = chosen)
            navigator.navigate(R.id.showZenleNixConfirmationScreen)
        }
    }

    /** The distribution is over: the flow ends, back to where it was opened from. */
    fun tryCheckCurrentRegistration() {
        navigator.popBackStack(R.id.showZenleNixFlowNavigation, true)
    }
}
