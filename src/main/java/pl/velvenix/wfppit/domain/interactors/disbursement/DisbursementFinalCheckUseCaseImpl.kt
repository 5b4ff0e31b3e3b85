/*
 * Records a final check for a disbursement transaction. invoke validates the token and transaction
 * id, stamps the current time and the current session user, and then runs three steps in order: it
 * marks the stored transaction FINAL_CHECKED, requests a forced sync, and then persists the check.
 * The send to the server is launched in the application scope, so invoke returns before the
 * network result is known. Send failures are only logged.
 */
package pl.velvenix.wfppit.domain.interactors.disbursement

import java.util.Date

import kotlinx.coroutines.launch

import logging.Logger2

import logfactory.createLogger

import pl.velvenix.wfppit.data.DisbursementFinalCheckRepository
import pl.velvenix.wfppit.data.DisbursementTransactionRepository
import pl.velvenix.wfppit.domain.model.DisbursementFinalCheck
import pl.velvenix.wfppit.domain.model.TransactionState
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.session.getCurrentUser
import pl.velvenix.wfppit.domain.interactors.sync.SetForceSyncWorker
import pl.velvenix.wfppit.utils.UseCaseException
import scopes.CoroutinesScopes

internal class DisbursementFinalCheckUseCaseImpl(
    private val disbursementFinalCheckRepository: DisbursementFinalCheckRepository,
    private val disbursementTransactionRepository: DisbursementTransactionRepository,
    private val sessionReader: AuthSessionSource,
    private val setForceSyncWorker: SetForceSyncWorker,
    private val coroutinesScopes: CoroutinesScopes,
) : DisbursementFinalCheckUseCase {
    private val logger: Logger2 = createLogger(DisbursementFinalCheckUseCaseImpl::class.java)

    override suspend operator fun invoke(
        token: String?,
        transactionId: String?
    ) {
        // A null token or transaction id is reported as a UseCaseException with the generic error
        // string and no cause.
        val tokenVal = token ?: throw UseCaseException(R.string.something_went_wrong, null)
        val transactionIdVal = transactionId ?: throw UseCaseException(R.string.something_went_wrong, null)
        val date = Date()

        val user = sessionReader.getCurrentUser()
        // A missing session user, or a user without an id, throws a plain Exception rather than a
        // UseCaseException.
        val userId = user?.id ?: throw Exception("User ID cannot be empty!")

        // The id is left null here; the copy returned by addFinalCheck is the one used afterwards.
        val finalCheck = DisbursementFinalCheck(
            id = null,
            token = tokenVal,
            transactionId = transactionIdVal,
            userId = userId,
            date = date
        )

        updateTransaction(transactionIdVal)
        setForceSyncWorker()
        sendOrSaveActionLocally(finalCheck)
    }

    private suspend fun sendOrSaveActionLocally(
        finalCheck: DisbursementFinalCheck
    ) {
        val finalCheckWithId = disbursementFinalCheckRepository.addFinalCheck(finalCheck)
        // Runs detached from the caller's coroutine. Any exception from send or saveLocally is
        // caught below, so it never reaches invoke.
        coroutinesScopes.applicationScope().launch {
            try {
                val result = disbursementFinalCheckRepository.send(listOf(finalCheckWithId))
                // saveLocally runs only when the send reports success. On failure nothing more
                // happens beyond the log entry.
                if (result.isSuccessful) {
                    disbursementFinalCheckRepository.saveLocally(listOf(finalCheckWithId))
                }
            } catch (e: Exception) {
                logger.error("Send final check failed", e)
            }
        }
    }

    private suspend fun updateTransaction(transactionId: String) {
        // An unknown transaction id is skipped silently, and invoke still goes on to sync and to
        // store the check.
        val transaction = disbursementTransactionRepository.getTransaction(transactionId) ?: return
        disbursementTransactionRepository.save(transaction.copy(
            state = TransactionState.FINAL_CHECKED
        ))
    }
}
