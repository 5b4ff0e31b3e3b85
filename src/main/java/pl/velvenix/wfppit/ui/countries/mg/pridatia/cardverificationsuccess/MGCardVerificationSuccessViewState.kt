/*
 * Holds everything the card verification success screen draws. Its defaults are empty text, no box
 * number and every flag off, and the same values are also exposed under the names the shared
 * content reads.
 */
package pl.velvenix.wfppit.ui.countries.mg.pridatia.cardverificationsuccess

import pl.velvenix.wfppit.mvvm.Loadable

data class MGCardVerificationSuccessViewState(
    override val isLoading: Boolean = false,
    val beneficiaryRole: String = "",
    val beneficiaryFullName: String = "",
    val householdInfo: String = "",
    val cardBoxNumber: String? = null,
    val distributeButtonEnabled: Boolean = false,
    val isExitFlowDialogVisible: Boolean = false,
) : Loadable {
    /**
     * Changes only the loading flag and keeps every other field.
     */
    override fun withLoading(loading: Boolean): MGCardVerificationSuccessViewState = copy(isLoading = loading)

    // The names the lowered card success (app.ui.distribution.CardVerificationSuccessContent) reads.
    val personName get() = beneficiaryFullName
    val householdDetails get() = householdInfo
    val boxNumber get() = cardBoxNumber
    val canDistribute get() = distributeButtonEnabled
    val showLeaveDialog get() = isExitFlowDialogVisible
}
