package mzconfirmation

import pl.velvenix.wfppit.mvvm.Loadable

/**
 * What the SIM card distribution's confirmation shows: who collected, their household, who handed out.
 */
data class MZConfirmationFormState(
    override val isLoading: Boolean = true,
    val beneficiaryName: String? = null,
    val householdInfo: String? = null,
    val distributorName: String? = null,
) : Loadable {
    override fun withLoading(isLoading: Boolean): MZConfirmationFormState = copy(isLoading = isLoading)
}
