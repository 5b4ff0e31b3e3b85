/*
 * Immutable state for a card verification success screen. It holds a loading flag, the beneficiary
 * name, household text and exit-dialog visibility, and withLoading copies it with only the loading
 * flag changed.
 */
package pl.velvenix.wfppit.ui.countries.gt.pridatia.cardverificationsuccess

import pl.velvenix.wfppit.mvvm.Loadable

data class RalmeNoSuccessViewState(
    override val isLoading: Boolean = false,
    val beneficiaryFullName: String = "",
    val householdInfo: String = "",
    val isExitFlowDialogVisible: Boolean = false,
) : Loadable {

    override fun withLoading(loading: Boolean) = copy(isLoading = loading)
}
