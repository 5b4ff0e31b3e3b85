/*
 * Immutable state for the confirmation screen; withLoading returns a copy that changes only
 * isLoading and keeps the names and household info.
 */
package app.simcards

import pl.velvenix.wfppit.mvvm.Loadable

data class TDSimcardsConfirmationViewState(
    override val isLoading: Boolean = false,
    val beneficiaryFullName: String? = null,
    val householdInfo: String? = null,
    val distributorFullName: String? = null
) : Loadable {
    override fun withLoading(isLoading: Boolean): TDSimcardsConfirmationViewState =
        copy(isLoading = isLoading)
}
