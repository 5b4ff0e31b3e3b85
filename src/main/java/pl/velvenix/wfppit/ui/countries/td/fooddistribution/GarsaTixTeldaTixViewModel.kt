package pl.velvenix.wfppit.ui.countries.td.fooddistribution

import app.distribution.model4.DisbursementTransaction
import basket.BasketItem
import coroutine.launch
import garsatix.distribution.GarsaTixTeldaTixData
import java.util.Date
import pl.velvenix.wfppit.data.db.dao.DisbursementTransactionDao
import pl.velvenix.wfppit.domain.model.DisbursementAllowance
import pl.velvenix.wfppit.domain.model.TransactionState
import pl.velvenix.wfppit.mvvm.MessageDisplayer
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.productiontest.R

/**
 * Chad's food distribution, shared by the screens of td_food_distribution_flow_navigation: the
 * welfare card's number finds its open disbursement transaction (disbursement_transaction, the
 * token's REQUESTED or PARTIALLY_DISTRIBUTED one whose cycle holds today), and the basket confirmed
 * marks that transaction distributed with the items handed out.
 */
class GarsaTixTeldaTixViewModel(
    private val transactionDao: DisbursementTransactionDao
) : ObservableViewModel<GarsaTixTeldaTixData>(GarsaTixTeldaTixData()) {

    fun showScanner() {
        navigator.navigate(R.id.showGarsaTixDistributionScannerScreen, false)
    }

    fun navigateBack() {
        navigator.navigateBack()
    }

    fun setUserInputAsWelfareCardNumber(number: String) {
        value = value.copy(cardNumberInput = number)
    }

    /** The card's open transaction and its main beneficiary become the flow's; an unknown card is refused. */
    fun showConfirmationScreenIfWelfareCardExists() {
        val number = value.cardNumberInput
        value = value.withLoading(true)
        launch {
            val transaction = transactionDao.getTransactionsByNameAndDate(number, Date())?.toDomainModel()
            if (transaction == null) {
                value = value.withLoading(false)
                messageDisplayer.showError(MessageDisplayer.StringResProvider(R.string.payment_instrument_not_found))
                return@launch
            }
            val collector = transaction.beneficiaries.firstOrNull { it.isMainBeneficiary } ?: transaction.beneficiaries.firstOrNull()
            value = value.copy(
                isLoading = false,
                scannedCodeLabel = number,
                transaction = transaction,
                selectedCollector = collector,
                beneficiaryNameToShow = collector?.name.orEmpty(),
                isFoodScannedForCurrentBeneficiary = true,
                getCardOnNextResume = false
            )
        }
    }

    /** The chosen items are handed out: the transaction is stored as distributed. */
    fun confirmDistribution(items: List<BasketItem>) {
        val transaction: DisbursementTransaction = value.transaction ?: return
        val handedOut = items.map { DisbursementAllowance(it.amount.toDouble(), it.name, it.unit) }
        value = value.copy(isLoading = true, distributedItems = handedOut)
        launch {
            transactionDao.updateTransactions(arrayListOf(transaction.copy(state = TransactionState.DISTRIBUTED)))
            value = value.copy(isLoading = false, transaction = transaction.copy(state = TransactionState.DISTRIBUTED))
        }
    }
}
