package tedocumentverification

import pl.velvenix.wfppit.mvvm.Loadable

/**
 * The scope card collector's ID check: who they are and the ID on their record, and whether
 * leaving the flow is being asked.
 */
data class TEDocumentVerificationState(
    override val isLoading: Boolean = false,
    val beneficiaryFullName: String = "",
    val householdInfo: String = "",
    val documentType: String = "",
    val documentNumber: String = "",
    val isExitFlowDialogVisible: Boolean = false,
) : Loadable {
    override fun withLoading(isLoading: Boolean) = copy(isLoading = isLoading)
}
