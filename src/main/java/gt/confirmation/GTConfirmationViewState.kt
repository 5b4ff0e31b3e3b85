/*
 * Immutable state for the GT confirmation screen. withLoading returns a copy where only the
 * loading flag differs and the shown names stay as they were.
 */
package gt.confirmation

import pl.velvenix.wfppit.mvvm.Loadable

data class GTConfirmationViewState(
    override val isLoading: Boolean = false,
    val beneficiaryFullName: String? = null,
    val householdInfo: String? = null,
    val distributorFullName: String? = null
) : Loadable {
    override fun withLoading(isLoading: Boolean): GTConfirmationViewState {
        return copy(isLoading = isLoading)
    }
}
