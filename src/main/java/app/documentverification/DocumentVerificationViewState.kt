/*
 * Describes what the verification screen shows: the loading flag, household and beneficiary
 * details, and whether the exit-flow dialog is open. The strings default to empty and the birth
 * date to null.
 */
package app.documentverification

import pl.velvenix.wfppit.mvvm.Loadable

data class DocumentVerificationViewState(
    override val isLoading: Boolean = false,
    val householdInfo: String = "",
    val beneficiaryRole: String = "",
    val beneficiaryFullName: String = "",
    val beneficiaryBirthDate: String? = null,
    val isExitFlowDialogVisible: Boolean = false
) : Loadable {
    /**
     * Returns a copy with only isLoading changed, leaving the original state untouched.
     */
    override  fun withLoading(isLoading: Boolean): Loadable = copy(isLoading = isLoading)

    override fun toString(): String {
        return "LBDocumentVerificationViewState(isLoading=$isLoading, householdInfo=$householdInfo, " +
            "beneficiaryRole=$beneficiaryRole, beneficiaryFullName=$beneficiaryFullName, " +
            "beneficiaryBirthDate=$beneficiaryBirthDate, isExitFlowDialogVisible=$isExitFlowDialogVisible)"
    }
}
