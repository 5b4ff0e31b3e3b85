/*
 * Immutable screen state holding beneficiary text fields that default to empty strings.
 * withLoading returns a copy in which only isLoading changes.
 */
package soltetia.template

import pl.velvenix.wfppit.mvvm.Loadable

data class TEGalroViaWelbeViaViewState(
    override val isLoading: Boolean = false,
    val beneficiaryRole: String = "",
    val beneficiaryFullName: String = "",
    val householdInfo: String = "",
    val isExitFlowDialogVisible: Boolean = false
) : Loadable {

    override fun withLoading(value: Boolean): TEGalroViaWelbeViaViewState {
        return copy(isLoading = value)
    }
}
