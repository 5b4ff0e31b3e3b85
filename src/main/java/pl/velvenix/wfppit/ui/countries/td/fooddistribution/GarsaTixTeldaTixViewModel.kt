package pl.velvenix.wfppit.ui.countries.td.fooddistribution

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.distribution.model4.DisbursementTransaction
import basket.BasketItem
import coroutine.launch
import garsatix.distribution.GarsaTixTeldaTixData
import java.util.Date
import nearby.ConnectionStatus
import pl.velvenix.wfppit.data.db.dao.DisbursementTransactionDao
import pl.velvenix.wfppit.domain.model.DisbursementAllowance
import pl.velvenix.wfppit.domain.model.TransactionState
import pl.velvenix.wfppit.main.mesh.MeshApi
import pl.velvenix.wfppit.mvvm.MessageDisplayer
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.productiontest.R

/**
 * Chad's food distribution, shared by the screens of td_food_distribution_flow_navigation: the
 * welfare card's number finds its open disbursement transaction (disbursement_transaction, the
 * token's REQUESTED or PARTIALLY_DISTRIBUTED one whose cycle holds today) and its basket is offered;
 * once the basket is chosen, the card scanned again confirms the handover: the transaction is
 * stored as distributed with the items handed out and the confirmation shows them.
 */
class GarsaTixTeldaTixViewModel(
    private val transactionDao: DisbursementTransactionDao,
    meshApi: MeshApi,
) : ObservableViewModel<GarsaTixTeldaTixData>(GarsaTixTeldaTixData()) {

    /** The mesh radio's state: connected while a manager's device is. */
    val events: LiveData<ConnectionStatus> = meshApi.connectedDevices.map { devices ->
        devices.firstOrNull()?.let { ConnectionStatus.Connected(it.label) } ?: ConnectionStatus.NotConnected
    }

    /**
     * The mesh info's Connect: the search for the manager's hub (the click hub opens
     * showMeshSearchHubDialog for this screen's button).
     */
    fun showScanner() {
        navigator.navigate(R.id.showMeshSearchHubDialog)
    }

    fun navigateBack() {
        navigator.navigateBack()
    }

    fun setUserInputAsWelfareCardNumber(number: String) {
        value = value.copy(cardNumberInput = number)
    }

    /** The household's members on the card's transaction who do not collect. */
    fun showExcludedParticipants() {
        val names = value.transaction?.beneficiaries.orEmpty().filter { !it.isMainBeneficiary }.mapNotNull { it.name }
        messageDisplayer.showLabel(MessageDisplayer.SimpleLabelProvider(names.joinToString(", ")))
    }

    /**
     * The card's open transaction is looked up; an unknown card is refused. Before a basket is
     * chosen the transaction and its main beneficiary become the flow's and the basket opens; once
     * it is chosen, the same card confirms the handover and the confirmation opens.
     */
    fun showConfirmationScreenIfWelfareCardExists() {
        val number = value.cardNumberInput
        value = value.copy(isLoading = true, getCardOnNextResume = false)
        launch {
            val transaction = transactionDao.getTransactionsByNameAndDate(number, Date())?.toDomainModel()
            val current = value.transaction
            if (transaction == null || (current != null && value.distributedItems.isNotEmpty() && transaction.transactionId != current.transactionId)) {
                value = value.withLoading(false)
                messageDisplayer.showError(MessageDisplayer.StringResProvider(R.string.payment_instrument_not_found))
                return@launch
            }
            if (current != null && value.distributedItems.isNotEmpty()) {
                distribute(current, value.distributedItems)
                navigator.navigate(R.id.showGarsaTixDistributionConfirmationScreen)
                return@launch
            }
            val collector = transaction.beneficiaries.firstOrNull { it.isMainBeneficiary } ?: transaction.beneficiaries.firstOrNull()
            value = value.copy(
                isLoading = false,
                scannedCodeLabel = number,
                transaction = transaction,
                selectedCollector = collector,
                beneficiaryNameToShow = collector?.name.orEmpty(),
            )
            navigator.navigate(R.id.showGarsaTixDistributionBasketScreen)
        }
    }

    /** The chosen items are handed out: the transaction is stored as distributed. */
    fun confirmDistribution(items: List<BasketItem>) {
        val transaction: DisbursementTransaction = value.transaction ?: return
        launch {
            distribute(transaction, items.map { DisbursementAllowance(it.amount.toDouble(), it.name, it.unit) })
            navigator.navigate(R.id.showGarsaTixDistributionConfirmationScreen)
        }
    }

    private suspend fun distribute(transaction: DisbursementTransaction, handedOut: List<DisbursementAllowance>) {
        val distributed = transaction.copy(state = TransactionState.DISTRIBUTED, allowances = handedOut)
        transactionDao.updateTransactions(arrayListOf(distributed))
        value = value.copy(isLoading = false, transaction = distributed, distributedItems = handedOut)
    }
}
