/*
 * Holds the screen state after a successful card check: beneficiary name, household text, an
 * optional card box number, a loading flag and exit-dialog visibility. withLoading returns a copy.
 */
package pl.velvenix.wfppit.ui.countries.bf.pridatia.cardverificationsuccess

import pl.velvenix.wfppit.mvvm.Loadable

data class BFCardVerificationSuccessViewState(
    override val isLoading: Boolean = false,
    val beneficiaryFullName: String = "",
    val householdInfo: String = "",
    val cardBoxNumber: String? = null,
    val isExitFlowDialogVisible: Boolean = false
) : Loadable {

    override fun withLoading(isLoading: Boolean) = copy(isLoading = isLoading)
}
