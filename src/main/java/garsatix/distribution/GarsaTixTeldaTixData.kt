/*
 * Holds the state of a distribution screen as an immutable, serializable value: each update goes
 * through copy(), so callers must keep the returned instance. withUpdatedDebitAllowances rebuilds
 * the distributed items from basket items, withUpdatedAllowance changes one allowance inside the
 * current transaction, and withLoading sets the flag required by Loadable.
 */
package garsatix.distribution

import app.distribution.model4.DisbursementTransaction
import basket.BasketItem
import pl.velvenix.wfppit.domain.model.DisbursementAllowance
import pl.velvenix.wfppit.domain.model.DisbursementBeneficiary
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.mvvm.Loadable

data class GarsaTixTeldaTixData(
    override val isLoading: Boolean = false,
    val resume: Boolean = true,
    val scannedCodeLabel: String? = null,
    val currentDistributionSiteName: String = "",
    val beneficiaryNameToShow: String = "",
    val currentSubType: PaymentInstrumentSubType? = null,
    val transaction: DisbursementTransaction? = null,
    val selectedCollector: DisbursementBeneficiary? = null,
    val distributedItems: List<DisbursementAllowance> = emptyList(),
    val cardNumberInput: String = "",
    val getCardOnNextResume: Boolean = false,
    val isFoodScannedForCurrentBeneficiary: Boolean = false,
    val isFoodTypeHouseholdTypeEligible: Boolean = false
) : Loadable, java.io.Serializable {
    // The basket screen reads the site under this name.
    val distributionPoint: String get() = currentDistributionSiteName

    /**
     * Replaces the whole list rather than merging it, turning each basket amount into a Double; an
     * empty basket gives an empty list.
     */
    fun withUpdatedDebitAllowances(items: List<BasketItem>) =
        copy(distributedItems = items.map { DisbursementAllowance(it.amount.toDouble(), it.name, it.unit) })

    /** The edited item's amount replaces its allowance's in the transaction. */
    fun withUpdatedAllowance(item: BasketItem) = copy(transaction = transaction?.copy(allowances =
        transaction.allowances.map { if (it == item.allowance) it.copy(amount = item.amount.toDouble()) else it }))

    /**
     * Changes only the loading flag; every other field is carried over unchanged.
     */
    override fun withLoading(isLoading: Boolean) = copy(isLoading = isLoading)
}
