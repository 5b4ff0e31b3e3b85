package pl.velvenix.wfppit.ui.countries.et.fooddistribution.finalcheck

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

/** The final check's state: the household's transaction found by its QR code, and who collected it. */
data class ETFoodFinalCheckState(
    val transaction: DisbursementTransaction? = null,
    val collector: DisbursementBeneficiary? = null,
    override val isLoading: Boolean = false,
) : Loadable {
    override fun withLoading(isLoading: Boolean) = copy(isLoading = isLoading)
}

/**
 * Ethiopia's food final check, shared by the screens of et_food_final_check_flow_navigation: the
 * household's QR code finds its transaction, which must have been handed out; Confirm stores it as
 * final checked on the device (sent at the next sync) and opens the confirmation.
 */
class ETFoodFinalCheckFlowViewModel(
    private val transactionDao: DisbursementTransactionDao,
) : ObservableViewModel<ETFoodFinalCheckState>(ETFoodFinalCheckState()) {

    val state: LiveData<ETFoodFinalCheckState> get() = data

    /** The code read or typed: a transaction handed out goes back to the check; any other is refused. */
    fun scanValue(code: String) {
        value = value.withLoading(true)
        launch {
            val transaction = transactionDao.getTransactionsByDate(code, Date())?.toDomainModel()
            if (transaction?.state != TransactionState.DISTRIBUTED) {
                value = value.withLoading(false)
                messageDisplayer.showError(MessageDisplayer.StringResProvider(R.string.payment_instrument_not_found))
                return@launch
            }
            value = ETFoodFinalCheckState(transaction, transaction.beneficiaries.firstOrNull { it.isMainBeneficiary })
            navigator.popBackStack(R.id.etFoodFinalCheckScreen, false)
            // A household of several members: who collected is chosen among them.
            if (transaction.beneficiaries.size > 1) {
                navigator.navigate(R.id.showETFoodFinalCheckChooseCollectorDialog, ChooseCollectorArgs(transaction.beneficiaries).toBundle())
            }
        }
    }

    /** The member chosen as the one who collected. */
    fun onCollectorChosen(collector: DisbursementBeneficiary) {
        value = value.copy(collector = collector)
    }

    /** The household's transaction stored as final checked, and the confirmation shown. */
    fun confirm() {
        val transaction = value.transaction ?: return
        launch {
            transactionDao.updateTransactions(arrayListOf(transaction.copy(state = TransactionState.FINAL_CHECKED)))
            value = ETFoodFinalCheckState()
            navigator.navigate(R.id.showETFoodFinalCheckConfirmationScreen)
        }
    }
}
