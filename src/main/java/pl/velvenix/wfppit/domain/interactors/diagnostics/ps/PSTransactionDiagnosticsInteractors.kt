package pl.velvenix.wfppit.domain.interactors.diagnostics.ps

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import pl.velvenix.wfppit.data.PSTransactionDiagnosticsRepository
import pl.velvenix.wfppit.data.SendResult
import transactions.TransactionListItemState

/**
 * The diagnostics sent today and those pending, again on every change.
 */
class ObservePSTransactionDiagnosticsCounters(private val repository: PSTransactionDiagnosticsRepository) {
    operator fun invoke() = repository.observeCounters()
}

/**
 * The diagnostics of one variant (all with null) as rows, again on every change.
 */
class ObservePSTransactionDiagnosticsList(private val repository: PSTransactionDiagnosticsRepository) {
    operator fun invoke(variant: String?): Flow<PagingData<TransactionListItemState>> = repository.observe(variant).map { records ->
        PagingData.from(records.map {
            TransactionListItemState(it.id!!, it.transactionId, it.variant, it.syncStatus, it.distributedAt, it.distributedBy, it.sentAt != null)
        })
    }
}

/**
 * Sends the diagnostics still pending.
 */
class SendPSTransactionDiagnosticLogs(private val repository: PSTransactionDiagnosticsRepository) {
    suspend operator fun invoke(): SendResult = repository.send(repository.getPending())
}

/**
 * Sends one record again, sent or not.
 */
class ResendPSTransactionDiagnostic(private val repository: PSTransactionDiagnosticsRepository) {
    suspend operator fun invoke(id: Long): SendResult = repository.send(listOfNotNull(repository.getById(id)))
}
