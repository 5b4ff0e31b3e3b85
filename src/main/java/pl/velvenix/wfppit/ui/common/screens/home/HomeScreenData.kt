/*
 * Immutable state for the home screen, where each with-helper returns a copy with one field
 * changed and leaves the original untouched.
 */
package pl.velvenix.wfppit.ui.common.screens.home

import pl.velvenix.domain.common.units.models.Unit
import pl.velvenix.wfppit.mvvm.Loadable
import pl.velvenix.wfppit.session.FlowType

data class HomeScreenData(
    override val isLoading: Boolean = false,
    val flowType: FlowType? = null,
    val lastSyncTime: String? = null,
    val lastFailedSyncTime: String? = null,
    val units: List<Unit> = listOf()
): Loadable {
    /**
     * Loadable's hook, in which copy keeps flowType, both sync times and units as they were.
     */
    override fun withLoading(isLoading: Boolean) = copy(isLoading = isLoading)
    fun withLastFailedSyncTime(lastFailedSyncTime: String?) = copy(lastFailedSyncTime = lastFailedSyncTime)
}
