/*
 * Immutable state for the card verification success step: the beneficiary texts default to empty
 * strings, and withLoading returns a copy that changes only isLoading.
 */
package pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.cardverificationsuccess

import pl.velvenix.wfppit.mvvm.Loadable

data class TEGalroViaVerificationSuccessViewState(
    override val isLoading: Boolean = false,
    val beneficiaryRole: String = "",
    val beneficiaryFullName: String = "",
    val householdInfo: String = "",
    val isExitFlowDialogVisible: Boolean = false,
) : Loadable {
    override fun withLoading(isLoading: Boolean) = copy(isLoading = isLoading)
}
