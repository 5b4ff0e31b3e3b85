/*
 * Immutable state for the receipt screen; every string defaults to empty until onCreateView fills
 * it in.
 */
package pl.velvenix.wfppit.ui.countries.td.simcardsdistribution.cardverificationsuccess

import pl.velvenix.wfppit.mvvm.Loadable

data class TDSimcardsCardVerificationSuccessViewState(
    override val isLoading: Boolean = false,
    val beneficiaryRole: String = "",
    val beneficiaryFullName: String = "",
    val householdInfo: String = "",
    val isExitFlowDialogVisible: Boolean = false
) : Loadable {

    /**
     * Changes only isLoading and leaves every other field as it was.
     */
    override fun withLoading(isLoading: Boolean): TDSimcardsCardVerificationSuccessViewState =
        copy(isLoading = isLoading)

}
