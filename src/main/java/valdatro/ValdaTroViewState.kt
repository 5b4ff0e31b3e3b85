/*
 * Holds beneficiary, household, card number and distributor details for ValdaTro as nullable
 * fields that are null by default. withLoading returns a copy with only isLoading changed.
 */
package valdatro

import pl.velvenix.wfppit.mvvm.Loadable

data class ValdaTroViewState(
    override val isLoading: Boolean = false,
    val beneficiaryFullName: String? = null,
    val householdInfo: String? = null,
    val selectedScopecardNumber: String? = null,
    val distributorFullName: String? = null
) : Loadable {
    override fun withLoading(isLoading: Boolean): ValdaTroViewState = copy(isLoading = isLoading)
}
