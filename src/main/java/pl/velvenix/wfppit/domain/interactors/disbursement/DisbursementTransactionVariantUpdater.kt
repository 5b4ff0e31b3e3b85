/*
 * Declares an internal suspendable operation that sets the variant of a transaction by id,
 * optionally with a list of allowances that may be null.
 */
package pl.velvenix.wfppit.domain.interactors.disbursement

import pl.velvenix.wfppit.domain.model.Allowance
import pl.velvenix.wfppit.domain.model.TransactionVariant

  internal interface DisbursementTransactionVariantUpdater {
      suspend fun setTransactionVariant(
          transactionId: String,
          transactionVariant: TransactionVariant,
          allowances: List<Allowance<*>>?,
      )
  }
