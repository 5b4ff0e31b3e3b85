/*
 * Immutable UI state for the card verification success step; defaults give blank text, no box
 * number, distribution disabled and no exit dialog.
 */
package pl.velvenix.wfppit.ui.countries.ss.pridatia.cardverificationsuccess

import pl.velvenix.wfppit.mvvm.Loadable

data class SSCardVerificationSuccessViewState(
    override val isLoading: Boolean = false,
    val beneficiaryRole: String = "",
    val beneficiaryFullName: String = "",
    val householdInfo:String = "",
    val cardBoxNumber:String? = null,
    val distributeButtonEnabled: Boolean = false,
    val isExitFlowDialogVisible: Boolean = false
): Loadable {
    /**
     * Changes only isLoading.
     */
    override fun withLoading(isLoading: Boolean): Loadable = copy(isLoading = isLoading)
}
