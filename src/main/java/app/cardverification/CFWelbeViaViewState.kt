/*
 * Immutable screen state with empty-string and false defaults; withLoading returns a copy that
 * changes only the loading flag.
 */
package app.cardverification

import pl.velvenix.wfppit.mvvm.Loadable

data class CFWelbeViaViewState(
    override val isLoading: Boolean = false,
    val beneficiaryRole: String = "",
    val beneficiaryFullName: String = "",
    val householdInfo: String = "",
    val isExitFlowDialogVisible: Boolean = false
) : Loadable {
    override fun withLoading(isLoading: Boolean) = copy(isLoading = isLoading)

}
