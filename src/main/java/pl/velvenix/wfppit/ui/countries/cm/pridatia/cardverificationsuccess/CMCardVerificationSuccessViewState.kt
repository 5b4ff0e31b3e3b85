/*
 * Immutable state for the card verification success screen, holding beneficiary display strings,
 * an optional card box number and the button, exit-dialog and distributed flags.
 */
package pl.velvenix.wfppit.ui.countries.cm.pridatia.cardverificationsuccess

import pl.velvenix.wfppit.mvvm.Loadable

data class CMCardVerificationSuccessViewState(
    override val isLoading: Boolean = false,
    val beneficiaryRole: String = "",
    val beneficiaryFullName: String = "",
    val householdInfo: String = "",
    val cardBoxNumber: String? = null,
    val distributeButtonEnabled: Boolean = false,
    val isExitFlowDialogVisible: Boolean = false,
    val distributed: Boolean = false,
) : Loadable {
    /**
     * Changes only the loading flag, so Loadable callers can toggle loading without touching the
     * other fields.
     */
    override fun withLoading(loading: Boolean): CMCardVerificationSuccessViewState =
        copy(isLoading = loading)
}
