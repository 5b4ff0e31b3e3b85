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
import pl.velvenix.wfppit.domain.model.TransactionState
import pl.velvenix.wfppit.domain.model.TransactionVariant
import pl.velvenix.wfppit.mvvm.MessageDisplayer
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.session.SubFlowType
import zenlenix.ZenleNixFlowData

/**
 * Palestine's LNS distribution, shared by the screens of ps_lns_navigation (the first commit's
 * injectors name it DistributionPresenter, an R8-merged class built from providers declared nowhere):
 * the collector's personal ID finds the open LNS transaction of the household whose member holds it
 * (disbursement_transaction, as the food distribution's), its basket chosen is stored with the
 * transaction as DISTRIBUTED and shown on the confirmation.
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
            .withDistributorName(sessionReader.getUserFullName())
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
        value = value.withLoading(true)
        launch {
            val transaction = transactionDao.getAllTransactions().map { it.toDomainModel() }
                .filter { t -> t.variant == TransactionVariant.LNS && t.beneficiaries.any { it.idNumber == personalId } }
                .map { it.tokenId }.distinct()
                .firstNotNullOfOrNull { transactionDao.getTransactionsByNameAndDate(it, Date())?.toDomainModel() }
            val collector = transaction?.beneficiaries?.firstOrNull { it.idNumber == personalId }
            value = value.copy(isLoading = false, transaction = transaction, selectedCollector = collector, lnsStatus = transaction?.lnsStatus)
                .withBeneficiaryName(collector?.name.orEmpty())
                .withNumberOfChildrenToShow(transaction?.householdChildren?.toString().orEmpty())
            if (transaction == null) {
                messageDisplayer.showError(MessageDisplayer.StringResProvider(R.string.beneficiary_not_found))
            } else {
                basketItems = transaction.allowances.map { BasketItem(it, true) }
                navigator.navigate(R.id.showZenleNixBasketScreen)
            }
        }
    }

    /** Back to the choice between food and LNS. */
    fun onChangeSubFlowClick() {
        sessionReader.setSubFlow(SubFlowType.NOT_SELECTED)
        navigator.navigate(R.id.showZenleNixChangeSubFlow)
    }

    /** The document scanner (its screen is declared nowhere; the state never shows its button). */
    fun onScanDocumentClick() {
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

    /** The update of the household's LNS information (its screens are declared nowhere; its button stays hidden). */
    fun onUpdateDataClick() {
        navigator.navigate(R.id.showZenleNixUpdateInfoScreen)
    }

    /** The chosen items are handed out: the transaction is stored as distributed. */
    fun onDistributeClick() {
        val transaction = value.transaction ?: return
        value = value.withLoading(true)
        launch {
            val distributed = transaction.copy(state = TransactionState.DISTRIBUTED)
            transactionDao.updateTransactions(arrayListOf(distributed))
            value = value.copy(isLoading = false, transaction = distributed,
                selectedDisbursementAllowances = basketItems.filter { it.selected }
                    .map { DisbursementAllowance(it.amount.toDouble(), it.name, it.unit) })
            navigator.navigate(R.id.showZenleNixConfirmationScreen)
        }
    }

    /** The distribution is over: the flow ends, back to where it was opened from. */
    fun tryCheckCurrentRegistration() {
        navigator.popBackStack(R.id.showZenleNixFlowNavigation, true)
    }
}
