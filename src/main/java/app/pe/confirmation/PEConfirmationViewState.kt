/*
 * Immutable state for the PE confirmation screen. The names start null, and withLoading returns a
 * copy that changes only isLoading.
 */
package app.pe.confirmation

import pl.velvenix.wfppit.mvvm.Loadable

data class PEConfirmationViewState(
    override val isLoading: Boolean = false,
    val beneficiaryFullName: String? = null,
    val householdInfo: String? = null,
    val distributorFullName: String? = null,
) : Loadable {
  override fun withLoading(isLoading: Boolean): PEConfirmationViewState {
    return copy(isLoading = isLoading)
  }
}
