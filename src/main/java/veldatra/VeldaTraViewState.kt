/*
 * Immutable screen state holding a loading flag and optional display strings; withLoading returns
 * a copy that changes only isLoading.
 */
package veldatra

import pl.velvenix.wfppit.mvvm.Loadable

/**
 * View state for CG Confirmation Screen
 */
data class VeldaTraViewState(
    override val isLoading: Boolean = false,
    val beneficiaryFullName: String? = null,
    val householdInfo: String? = null,
    val selectedScopecardNumber: String? = null,
    val distributorFullName: String? = null,
    ) : Loadable {
    override fun withLoading(isLoading: Boolean) = copy(isLoading = isLoading)
}
