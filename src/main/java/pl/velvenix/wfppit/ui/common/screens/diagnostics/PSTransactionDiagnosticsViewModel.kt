package pl.velvenix.wfppit.ui.common.screens.diagnostics

import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch
import pl.velvenix.wfppit.data.SendResult
import pl.velvenix.wfppit.domain.interactors.diagnostics.ps.ObservePSTransactionDiagnosticsCounters
import pl.velvenix.wfppit.domain.interactors.diagnostics.ps.ObservePSTransactionDiagnosticsList
import pl.velvenix.wfppit.domain.interactors.diagnostics.ps.ResendPSTransactionDiagnostic
import pl.velvenix.wfppit.domain.interactors.diagnostics.ps.SendPSTransactionDiagnosticLogs
import pl.velvenix.wfppit.mvvm.BaseViewModel
import pl.velvenix.wfppit.mvvm.ViewModelMessage
import pl.velvenix.wfppit.productiontest.R

class PSTransactionDiagnosticsViewModel(
    private val observePSTransactionDiagnosticsCounters: ObservePSTransactionDiagnosticsCounters,
    private val observePSTransactionDiagnosticsList: ObservePSTransactionDiagnosticsList,
    private val sendPSTransactionDiagnosticLogs: SendPSTransactionDiagnosticLogs,
    private val resendPSTransactionDiagnostic: ResendPSTransactionDiagnostic,
) : BaseViewModel<PSTransactionDiagnosticsState>(PSTransactionDiagnosticsState()) {

    private val selectedId: MutableStateFlow<String?> = MutableStateFlow(null)
    private lateinit var sendJob: Job

    /**
     * flatMapLatest cancels the previous list when selectedId changes. It starts with null, so the
     * first list is requested with null.
     */
    val pagedList = selectedId.flatMapLatest {
        observePSTransactionDiagnosticsList(it)
    }.cachedIn(viewModelScope)

    init {
        viewModelScope.launch {
            // Keeps the sent and failed counts in state for as long as viewModelScope lives.
            observePSTransactionDiagnosticsCounters().collect {
                setState(state.copy(sentCount = it.sent, failedCount = it.failed))
            }
        }
    }

    // Runs one send operation at a time and reports its result as a message.
    fun launchSend(send: suspend () -> SendResult) {
        // A second send is dropped while one is running. The flag is set before launching, so a
        // quick repeat call is also rejected.
        if (state.isLoading) return

        setState(state.copy(isLoading = true))
        sendJob = viewModelScope.launch {
            try {
                when (send()) {
                    SendResult.Success -> messages.showSuccess()
                    is SendResult.PartialFailure -> messages.showMessage(R.string.transaction_diagnostics_send_partial_failure)
                    SendResult.Failure -> messages.showMessage(R.string.transaction_diagnostics_send_failure)
                    SendResult.NothingToSend -> messages.post(
                        ViewModelMessage.Resource(R.string.transaction_diagnostics_send_nothing_to_send)
                    )
                }
            } finally {
                // Runs even if send throws or the job is cancelled. Without it, isLoading would
                // stay true and every later send would be ignored.
                setState(state.copy(isLoading = false))
            }
        }
    }

    fun resendDiagnosticRecord(id: Long) = launchSend {
        resendPSTransactionDiagnostic(id)
    }

    fun sendDiagnosticLogs() = launchSend {
        sendPSTransactionDiagnosticLogs()
    }
}
