package pl.velvenix.wfppit.ui.common.screens.diagnostics

import pl.velvenix.wfppit.mvvm.Loadable

/**
 * The diagnostics screen's state: the counts of diagnostics sent (today) and failed to reach the
 * server (pending), the variant the list is narrowed to (null for all), the filter sheet, a send.
 */
data class PSTransactionDiagnosticsState(
    override val isLoading: Boolean = false,
    val sentCount: Int = 0,
    val failedCount: Int = 0,
    val variant: String? = null,
    val isFilterOpen: Boolean = false,
) : Loadable {
    val pendingCount: Int get() = failedCount

    val syncedTodayCount: Int get() = sentCount

    /**
     * True while a send runs (the screen then offers to cancel it).
     */
    val canSend: Boolean get() = isLoading

    override fun withLoading(loading: Boolean) = copy(isLoading = loading)
}

typealias DiagnosticsState = PSTransactionDiagnosticsState
