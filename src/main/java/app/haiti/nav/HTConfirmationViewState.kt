/*
 * Immutable confirmation screen state whose text fields default to null. withLoading returns a
 * copy that changes only the loading flag.
 */
package app.haiti.nav

import pl.velvenix.wfppit.mvvm.Loadable

data class HTConfirmationViewState(
	override val isLoading: Boolean = false,
	
	val beneficiaryFullName: String? = null,
	val householdInfo: String? = null,
	val selectedScopecardNumber: String? = null,
	val distributorFullName: String? = null
) : Loadable
{
	override fun withLoading(isLoading: Boolean) = copy(isLoading = isLoading)
}
