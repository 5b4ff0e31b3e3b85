package pl.velvenix.wfppit.ui.countries.et.fooddistribution.distribution

import androidx.lifecycle.LiveData
import app.distribution.model4.DisbursementTransaction
import coroutine.launch
import java.util.Date
import pl.velvenix.wfppit.data.db.dao.DisbursementTransactionDao
import pl.velvenix.wfppit.domain.model.DisbursementBeneficiary
import pl.velvenix.wfppit.domain.model.TransactionState
import pl.velvenix.wfppit.mvvm.Loadable
import pl.velvenix.wfppit.mvvm.MessageDisplayer
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.et.fooddistribution.finalcheck.ChooseCollectorArgs

/**
 * The state of Ethiopia's food distribution: the household's open transaction found by its QR code,
 * who collects, and when the distribution began and ended.
 */
data class ETFoodTeldaTixState(
    val scannedCode: String? = null,
    val transaction: DisbursementTransaction? = null,
    val beneficiary: DisbursementBeneficiary? = null,
    val fallbackName: String = "",
    val distributionStartTime: Date? = null,
    val distributionEndTime: Date? = null,
    override val isLoading: Boolean = false,
) : Loadable {
    override fun withLoading(isLoading: Boolean) = copy(isLoading = isLoading)
}

/**
 * Ethiopia's food distribution, shared by the screens of et_food_distribution_flow_navigation: the
 * household's QR code finds its open disbursement transaction (the token's one whose cycle holds
 * today), its basket is shown, and Distribute stores the transaction as distributed on the device
 * (sent at the next sync) and opens the confirmation.
 */
class ETFoodTeldaTixViewModel(
    private val transactionDao: DisbursementTransactionDao,
) : ObservableViewModel<ETFoodTeldaTixState>(ETFoodTeldaTixState()) {

    val state: LiveData<ETFoodTeldaTixState> get() = data

    fun currentState(): ETFoodTeldaTixState = value

    /** The QR code's scanner opens. */
    fun scan() {
        navigator.navigate(R.id.showETFoodDistributionScannerScreen)
    }

    /** The code read or typed finds the household's open transaction; an unknown code is refused. */
    fun scanValue(code: String) {
        value = value.copy(isLoading = true, distributionStartTime = value.distributionStartTime ?: Date())
        launch {
            val transaction = transactionDao.getTransactionsByNameAndDate(code, Date())?.toDomainModel()
            if (transaction == null || transaction.state == TransactionState.DISTRIBUTED) {
                value = value.withLoading(false)
                messageDisplayer.showError(MessageDisplayer.StringResProvider(R.string.payment_instrument_not_found))
                return@launch
            }
            val collector = transaction.beneficiaries.firstOrNull { it.isMainBeneficiary } ?: transaction.beneficiaries.firstOrNull()
            value = value.copy(isLoading = false, scannedCode = code, transaction = transaction, beneficiary = collector,
                fallbackName = code)
            navigator.navigate(R.id.showETFoodDistributionEditScreen)
        }
    }

    /**
     * Distribute on the basket: the household's transaction handed out; a household of several
     * members first confirms who collects, and its basket is handed out from the basket screen.
     */
    fun onDistributeClicked() {
        val beneficiaries = value.transaction?.beneficiaries.orEmpty()
        if (beneficiaries.size > 1) {
            navigator.navigate(R.id.showETFoodDistributionChooseCollectorDialog, ChooseCollectorArgs(beneficiaries).toBundle())
        } else {
            distribute()
        }
    }

    /** The transaction stored as distributed, and the confirmation shown. */
    fun distribute() {
        val transaction = value.transaction ?: return
        value = value.withLoading(true)
        launch {
            val distributed = transaction.copy(state = TransactionState.DISTRIBUTED)
            transactionDao.updateTransactions(arrayListOf(distributed))
            value = value.copy(isLoading = false, transaction = distributed, distributionEndTime = Date())
            navigator.navigate(R.id.showETFoodDistributionConfirmationScreen)
        }
    }

    /** The flow left: back to where it was opened from. */
    fun quit() {
        value = ETFoodTeldaTixState()
        navigator.popBackStack(R.id.showETFoodDistributionScreenGlobal, true)
    }
}
