package sessionlist

import pl.velvenix.wfppit.mvvm.Loadable

/**
 * The state of the session list view model; the DI starts it empty (not loading, no sessions,
 * the first position, no message).
 */
data class SessionListViewState(
    override val isLoading: Boolean,
    val sessions: List<Any>,
    val position: Int,
    val message: String?,
) : Loadable {
    override fun withLoading(isLoading: Boolean) = copy(isLoading = isLoading)
}
