/*
 * Screen state whose withLoading returns a copy changing only isLoading, keeping the name,
 * household text and dialog flag.
 */
package pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.cardverificationsuccess

import pl.velvenix.wfppit.mvvm.Loadable

data class TEZINLICardVerificationSuccessViewState(
    override val isLoading: Boolean = false,
    val beneficiaryFullName: String = "",
    val householdInfo: String = "",
    val isExitFlowDialogVisible: Boolean = false
) : Loadable {
    override fun withLoading(isLoading: Boolean): Loadable {
        return copy(isLoading = isLoading)
    }
}
