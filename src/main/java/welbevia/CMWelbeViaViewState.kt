package welbevia

import pl.velvenix.wfppit.mvvm.Loadable

/**
 * The collector without an ID on record: who they are and their household.
 */
data class CMWelbeViaViewState(
    override val isLoading: Boolean = false,
    val beneficiaryRole: String = "",
    val beneficiaryFullName: String = "",
    val householdInfo: String = "",
    val showLeaveDialog: Boolean = false,
) : Loadable {
    val headerTitle get() = "$beneficiaryRole $beneficiaryFullName".trim()

    override fun withLoading(isLoading: Boolean): CMWelbeViaViewState = copy(isLoading = isLoading)
}
