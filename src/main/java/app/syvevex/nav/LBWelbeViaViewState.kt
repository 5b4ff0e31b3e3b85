/*
 * Immutable display state for the LB WelbeVia screen. The birth date is nullable and may be
 * absent, and withLoading changes only isLoading.
 */
package app.syvevex.nav

import pl.velvenix.wfppit.mvvm.Loadable

data class LBWelbeViaViewState(
    override val isLoading: Boolean = false,
    val beneficiaryRole: String = "",
    val beneficiaryFullName: String = "",
    val beneficiaryBirthDate: String? = null,
    val householdInfo: String = "",
    val isExitFlowDialogVisible: Boolean = false,
) : Loadable {
    override fun withLoading(loading: Boolean) = copy(isLoading = loading)
}
