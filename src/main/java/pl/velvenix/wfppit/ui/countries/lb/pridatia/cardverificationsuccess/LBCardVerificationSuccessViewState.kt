/*
 * Immutable view state with loading, button and exit-dialog flags; every field has a default, so
 * the no-argument constructor gives an empty, not-loading state.
 */
package pl.velvenix.wfppit.ui.countries.lb.pridatia.cardverificationsuccess

import pl.velvenix.wfppit.mvvm.Loadable

data class LBCardVerificationSuccessViewState(
    override val isLoading: Boolean = false,
    val beneficiaryRole: String = "",
    val beneficiaryFullName: String = "",
    val beneficiaryBirthDate: String? = null,
    val beneficiaryPhoneNumber: String? = null,
    val householdInfo: String = "",
    val cardBoxNumber: String? = null,
    val distributeButtonEnabled: Boolean = false,
    val isExitFlowDialogVisible: Boolean = false
) : Loadable {

    /**
     * Meets Loadable by returning a copy that changes only isLoading.
     */
    override fun withLoading(isLoading: Boolean) = copy(isLoading = isLoading)
}
