package pl.velvenix.wfppit.ui.countries.ps.fooddistribution

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import basket.BasketItem
import coroutine.launch
import fooddistribution.PSFoodDistributionViewState
import java.util.Date
import nearby.ConnectionStatus
import pl.velvenix.wfppit.data.db.dao.DisbursementTransactionDao
import pl.velvenix.wfppit.domain.model.DisbursementAllowance
import pl.velvenix.wfppit.domain.model.DisbursementBeneficiary
import pl.velvenix.wfppit.domain.model.DisbursementNewBeneficiary
import pl.velvenix.wfppit.domain.model.TransactionState
import pl.velvenix.wfppit.main.mesh.MeshApi
import pl.velvenix.wfppit.mvvm.MessageDisplayer
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.productiontest.R

/**
 * Palestine's food distribution, shared by the screens of ps_food_distribution_flow_navigation: the
 * household's card read by the scanner finds its open disbursement transaction
 * (disbursement_transaction, as for Chad's food), whose main beneficiary collects, or the personal ID
 * typed finds the open transaction of the household whose member holds it, who collects; the basket
 * chosen and confirmed is stored with the transaction as distributed.
 */
class PSFoodTeldaTixViewModel(
    private val transactionDao: DisbursementTransactionDao,
    meshApi: MeshApi,
) : ObservableViewModel<PSFoodDistributionViewState>(PSFoodDistributionViewState()) {

    /** The mesh radio's state: connected while a manager's device is. */
    val events: LiveData<ConnectionStatus> = meshApi.connectedDevices.map { devices ->
        devices.firstOrNull()?.let { ConnectionStatus.Connected(it.label) } ?: ConnectionStatus.NotConnected
    }

    val state: LiveData<PSFoodDistributionViewState> get() = data

    fun currentState(): PSFoodDistributionViewState = value

    fun setState(state: PSFoodDistributionViewState) {
        value = state
    }

    /** The scanner takes a new card. */
    fun onScannerResumed() {
        value = value.copy(isScanning = true, hasError = false, scannedCode = null)
    }

    /** The card read is looked up: its open transaction; an unknown card is refused. */
    fun onCardScanned(code: String) {
        if (!value.isScanning) return
        value = value.copy(isScanning = false, isLoading = true, scannedCode = code)
        launch {
            val transaction = transactionDao.getTransactionsByNameAndDate(code, Date())?.toDomainModel()
            val collector = transaction?.beneficiaries?.let { all -> all.firstOrNull { it.isMainBeneficiary } ?: all.firstOrNull() }
            val error = if (transaction == null) R.string.payment_instrument_not_found else null
            value = value.copy(isLoading = false, hasError = error != null, transaction = transaction, collector = collector)
            if (error != null) messageDisplayer.showError(MessageDisplayer.StringResProvider(error))
        }
    }

    /** The household of the member holding the ID typed: its open transaction; an ID no one holds is refused. */
    fun findByPersonalId(personalId: String) {
        value = value.withLoading(true)
        launch {
            val transaction = transactionDao.getAllTransactions().map { it.toDomainModel() }
                .filter { t -> t.beneficiaries.any { it.idNumber == personalId } }.map { it.tokenId }.distinct()
                .firstNotNullOfOrNull { transactionDao.getTransactionsByNameAndDate(it, Date())?.toDomainModel() }
            value = value.copy(isLoading = false, transaction = transaction,
                collector = transaction?.beneficiaries?.firstOrNull { it.idNumber == personalId })
            if (transaction == null) {
                messageDisplayer.showError(MessageDisplayer.StringResProvider(R.string.beneficiary_not_found))
            } else {
                showBasket()
            }
        }
    }

    /** The card found is confirmed: its basket opens. */
    fun showBasket() {
        navigator.navigate(R.id.showPSFoodDistributionBasketScreen)
    }

    /** The collector is chosen: their basket opens. */
    fun onCollectorConfirmed() = showBasket()

    /** A field of the new collector's form changed (the form starts empty). */
    fun updateNewBeneficiary(change: (DisbursementNewBeneficiary) -> DisbursementNewBeneficiary) {
        value = value.copy(newBeneficiary = change(value.newBeneficiary ?: DisbursementNewBeneficiary()))
    }

    /** The new collector's form is left: what was typed is dropped. */
    fun clearNewBeneficiary() {
        value = value.copy(newBeneficiary = null)
    }

    /**
     * The new collector is added: with a phone number of more than eight characters, they collect
     * the household's basket, which opens; a shorter number is refused.
     */
    fun addNewBeneficiary() {
        val newBeneficiary = value.newBeneficiary
        val phoneNumber = newBeneficiary?.phoneNumber
        if (phoneNumber == null || phoneNumber.length <= 8) {
            messageDisplayer.showError(MessageDisplayer.StringResProvider(R.string.phone_number_format_is_incorrect))
            return
        }
        value = value.copy(collector = DisbursementBeneficiary("new-$phoneNumber", newBeneficiary.name, null, false))
        showBasket()
    }

    /** The chosen items are handed out: the transaction is stored as distributed. */
    fun confirm(items: List<BasketItem>) {
        val transaction = value.transaction ?: return
        value = value.withLoading(true)
        launch {
            val handedOut = items.map { DisbursementAllowance(it.amount.toDouble(), it.name, it.unit) }
            val distributed = transaction.copy(state = TransactionState.DISTRIBUTED, allowances = handedOut)
            transactionDao.updateTransactions(arrayListOf(distributed))
            value = value.copy(isLoading = false, transaction = distributed, distributedItems = handedOut)
            navigator.navigate(R.id.showPSFoodDistributionConfirmationScreen)
        }
    }

    /** The flow ends: back to where it was opened from. */
    fun finishDistribution() {
        navigator.popBackStack(R.id.showPSFoodTeldaTixNavigation, true)
    }
}
