/*
 * Declares a suspending check of a TransactionVariant for phone session use; it returns Unit, so
 * its result carries no verdict.
 */
package pl.velvenix.wfppit.domain.interactors.disbursement.ps

import pl.velvenix.wfppit.domain.model.TransactionVariant

interface PhoneSessionVariantChecker {
     suspend fun checkPhoneSessionVariant(transactionVariant: TransactionVariant)
}
