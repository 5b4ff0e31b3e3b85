/*
 * Immutable UI state of the card success screen, changed only through copy; withLoading returns a
 * copy that differs only in isLoading.
 */
package pl.velvenix.wfppit.ui.countries.co.pridatia.cardverificationsuccess

import pl.velvenix.wfppit.mvvm.Loadable

data class COCardVerificationSuccessState(
        override val isLoading: Boolean = false,
        val beneficiaryFullName: String = "",
        val householdInfo: String = "",
        val isExitFlowDialogVisible: Boolean = false
) : Loadable {
    override fun withLoading(loading: Boolean): Loadable = copy(isLoading = loading)
}
