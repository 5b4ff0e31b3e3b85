package tecollectoridmissing

/**
 * The beneficiary who has no ID on record: their role, name and household.
 */
data class WelbeViaViewState(
    val isLoading: Boolean = false,
    val beneficiaryRole: String = "",
    val beneficiaryFullName: String = "",
    val householdInfo: String = "",
    val isExitFlowDialogVisible: Boolean = false,
)
