/*
 * Immutable state for the LB confirmation screen. It adds the selected card number to the GT
 * fields, and withLoading copies the state with only the loading flag changed.
 */
package lb.confirmation

import pl.velvenix.wfppit.mvvm.Loadable

data class LBConfirmationViewState(
    override val isLoading: Boolean = false,
    val beneficiaryFullName: String? = null,
    val householdInfo: String? = null,
    val selectedScopecardNumber: String? = null,
    val distributorFullName: String? = null
) : Loadable {
    override fun withLoading(isLoading: Boolean): LBConfirmationViewState {
        return copy(isLoading = isLoading)
    }
}
