/*
 * Immutable screen state whose fields default to empty strings, null or false; withLoading from
 * Loadable returns a copy changing only the loading flag.
 */
package pl.velvenix.wfppit.ui.countries.cg.pridatia.cardverificationsuccess

import pl.velvenix.wfppit.mvvm.Loadable

data class ZaldeRenSuccessViewState(
    override val isLoading: Boolean = false,
    val beneficiaryRole: String = "",
    val beneficiaryFullName: String = "",
    val householdInfo: String = "",
    val cardBoxNumber: String? = null,
    val distributeButtonEnabled: Boolean = false,
    val isExitFlowDialogVisible: Boolean = false,
) : Loadable {
    /**
     * copy keeps every other field as it was.
     */
    override fun withLoading(isLoading: Boolean): ZaldeRenSuccessViewState =
        copy(isLoading = isLoading)
}
