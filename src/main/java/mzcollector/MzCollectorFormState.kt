package mzcollector

import pl.velvenix.wfppit.mvvm.Loadable

/**
 * What the SIM card collector without an ID screen shows: who collects and their household.
 */
data class MzCollectorFormState(
    override val isLoading: Boolean = true,
    val beneficiaryName: String = "",
    val beneficiaryFullName: String = "",
    val householdInfo: String = "",
) : Loadable {
    override fun withLoading(isLoading: Boolean): MzCollectorFormState = copy(isLoading = isLoading)
}
