/*
 * Immutable view state with optional display strings and a loading flag. withLoading returns a
 * copy with only isLoading changed and every other field kept.
 */
package app.ui.confirmation

import pl.velvenix.wfppit.mvvm.Loadable

data class COConfirmationViewState(
    override val isLoading: Boolean = false,
    val beneficiaryFullName: String? = null,
    val householdInfo: String? = null,
    val distributorFullName: String? = null,
) : Loadable {
    override fun withLoading(loading: Boolean): Loadable {
        return copy(isLoading = loading)
    }
}
