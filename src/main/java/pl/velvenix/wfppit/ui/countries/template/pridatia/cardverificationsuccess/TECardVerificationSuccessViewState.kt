/*
 * Holds the state of a card-verification success screen: beneficiary and household text, an
 * optional card box number, and flags for the distribute button and an exit dialog. The read-only
 * aliases below always return the matching field.
 */
package pl.velvenix.wfppit.ui.countries.template.pridatia.cardverificationsuccess

import pl.velvenix.wfppit.mvvm.Loadable

data class TECardVerificationSuccessViewState(
    override val isLoading: Boolean = false,
    val beneficiaryRole: String = "",
    val beneficiaryFullName: String = "",
    val householdInfo: String = "",
    val cardBoxNumber: String? = null,
    val distributeButtonEnabled: Boolean = false,
    val isExitFlowDialogVisible: Boolean = false,
) : Loadable {
    /**
     * Returns a copy that changes only the loading flag and keeps every other field.
     */
    override fun withLoading(isLoading: Boolean) = copy(isLoading = isLoading)

    /** The names the content reads (DuplicateIdSelectionContent's case 10). */
    val beneficiaryName: String get() = beneficiaryFullName
    val householdInformation: String get() = householdInfo
    val boxNumber: String? get() = cardBoxNumber
    val isDistributeEnabled: Boolean get() = distributeButtonEnabled
    val showLeaveDialog: Boolean get() = isExitFlowDialogVisible
}
