package qp

import pl.velvenix.wfppit.mvvm.Loadable

/**
 * The collector whose ID is checked: name and household, and whether leaving the flow is asked.
 */
data class DocumentVerificationState(
    override val isLoading: Boolean = false,
    val beneficiaryFullName: String = "",
    val householdInfo: String = "",
    val isExitFlowDialogVisible: Boolean = false,
) : Loadable {
    override fun withLoading(isLoading: Boolean): DocumentVerificationState = copy(isLoading = isLoading)
}
