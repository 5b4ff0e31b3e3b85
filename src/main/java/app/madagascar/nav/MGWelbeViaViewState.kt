/*
 * Immutable WelbeVia screen state with empty-string text defaults. withLoading returns a copy that
 * changes only the loading flag.
 */
package app.madagascar.nav

import pl.velvenix.wfppit.mvvm.Loadable

data class MGWelbeViaViewState(
	override val isLoading: Boolean = false,
	
	val beneficiaryRole: String = "",
	val beneficiaryFullName: String = "",
	val householdInfo: String = "",
	
	/** Whether exit flow dialog is displayed */
	val isExitFlowDialogVisible: Boolean = false
) : Loadable
{
	override fun withLoading(isLoading: Boolean) = copy(isLoading = isLoading)
}
