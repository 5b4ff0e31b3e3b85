/*
 * Holds the diagnostics screen state and drives it from three sources: a counters flow collected
 * from creation, a variant filter that picks the paged list, and user-started send operations.
 * Each change copies the current state and replaces it whole. Sends share one isLoading flag and
 * one stored job, so only one runs at a time and it can be cancelled.
 */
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
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.mvvm.showMessage
import pl.velvenix.wfppit.productiontest.R

class PSTransactionDiagnosticsViewModel(
    private val observePSTransactionDiagnosticsCounters: ObservePSTransactionDiagnosticsCounters,
    private val observePSTransactionDiagnosticsList: ObservePSTransactionDiagnosticsList,
    private val sendPSTransactionDiagnosticLogs: SendPSTransactionDiagnosticLogs,
    private val resendPSTransactionDiagnostic: ResendPSTransactionDiagnostic,
) : ObservableViewModel<PSTransactionDiagnosticsState>(PSTransactionDiagnosticsState()) {

    /**
     * Reads the current value held by the base view model; every update below goes through
     * setState with a modified copy.
     */
    val state: PSTransactionDiagnosticsState get() = value

    fun setState(state: PSTransactionDiagnosticsState) {
        value = state
    }

    /**
     * Null means no variant filter. Each new value makes flatMapLatest drop the previous list
     * query and start a new one.
     */
    private val selectedId: MutableStateFlow<String?> = MutableStateFlow(null)
    /**
     * Unset until the first send starts, which is why cancelling checks isInitialized first.
     */
    private lateinit var sendJob: Job

    /**
     * cachedIn keeps loaded pages in viewModelScope, so collectors that re-attach reuse them
     * instead of reloading.
     */
    val pagedList = selectedId.flatMapLatest {
        observePSTransactionDiagnosticsList(it)
    }.cachedIn(viewModelScope)

    init {
        viewModelScope.launch {
            observePSTransactionDiagnosticsCounters().collect {
                // Only the two counts are overwritten, so filter and loading fields survive each
                // emission.
                setState(state.copy(sentCount = it.sent, failedCount = it.failed))
            }
        }
    }

    // Runs one send operation at a time and reports its result as a message.
    fun launchSend(send: suspend () -> SendResult) {
        // A call made while a send runs is ignored, not queued.
        if (state.isLoading) return

        setState(state.copy(isLoading = true))
        sendJob = viewModelScope.launch {
            try {
                when (send()) {
                    SendResult.Success -> messageDisplayer.showMessage(R.string.transaction_diagnostics_send_success)
                    is SendResult.PartialFailure -> messageDisplayer.showMessage(R.string.transaction_diagnostics_send_partial_failure)
                    SendResult.Failure -> messageDisplayer.showMessage(R.string.transaction_diagnostics_send_failure)
                    SendResult.NothingToSend -> messageDisplayer.showMessage(R.string.transaction_diagnostics_send_nothing_to_send)
                }
            } finally {
                // Runs on success, on exception and on cancellation, so a cancelled send does not
                // leave isLoading true and block every later send.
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

    fun toggleFilterSheet() {
        setState(state.copy(isFilterOpen = !state.isFilterOpen))
    }

    fun closeFilterSheet() {
        setState(state.copy(isFilterOpen = false))
    }

    /**
     * The list is narrowed to the variant (all with null), and the sheet closes.
     */
    fun onVariantSelected(variant: String?) {
        // The filter flow and the shown variant are set to the same value so the list and the
        // selection stay in step.
        selectedId.value = variant
        setState(state.copy(variant = variant, isFilterOpen = false))
    }

    /**
     * Stops a send that runs; what it sent stays sent.
     */
    fun onCancelSyncClick() {
        if (::sendJob.isInitialized) sendJob.cancel()
    }
}
