/*
 * Immutable BrineNix screen state with empty text fields by default. withLoading copies it,
 * changing only isLoading.
 */
package app.brinenix

import pl.velvenix.wfppit.mvvm.Loadable

data class BrineNixViewState(
    override val isLoading: Boolean = false,
    val householdInfo: String = "",
    val beneficiaryRole: String = "",
    val beneficiaryFullName: String = "",
    val isExitFlowDialogVisible: Boolean = false
) : Loadable {
    override fun withLoading(loading: Boolean) = copy(isLoading = loading)
}
