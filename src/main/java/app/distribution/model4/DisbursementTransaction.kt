/*
 * Holds one disbursement transaction as an immutable value: its ids, variant, allowances and
 * beneficiaries, state, optional status and the cycle period it covers.
 */
package app.distribution.model4

import java.util.Date
import pl.velvenix.wfppit.domain.model.DisbursementAllowance
import pl.velvenix.wfppit.domain.model.DisbursementBeneficiary
import pl.velvenix.wfppit.domain.model.Status
import pl.velvenix.wfppit.domain.model.TransactionState
import pl.velvenix.wfppit.domain.model.TransactionVariant

/**
 * Only householdSize, householdChildren and lnsStatus are nullable, and both cycle dates are
 * mutable java.util.Date objects.
 */
data class DisbursementTransaction(
        val transactionId: String,
        val tokenId: String,
        val variant: TransactionVariant,
        val allowances: List<DisbursementAllowance>,
        val beneficiaries: List<DisbursementBeneficiary>,
        val householdSize: Int?,
        val householdChildren: Int?,
        val state: TransactionState,
        val lnsStatus: Status?,
        val cyclePeriodFrom: Date,
        val cyclePeriodTo: Date
)
