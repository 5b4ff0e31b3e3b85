/*
 * Immutable screen state for a card verification step: beneficiary details, identity verification
 * list items and dialog flags, with defaults that give an empty, non-loading state.
 */
package cardverification4

import app.ui.SimpleListItemData
import pl.velvenix.wfppit.mvvm.Loadable

data class LBCardVerificationViewState(
    override val isLoading: Boolean = false,
    val promptUserToScanRoButtonClicked: Boolean = false,
    val beneficiaryRole: String = "",
    val beneficiaryFullName : String = "",
    val beneficiaryBirthDate : String? = null,
    val beneficiaryPhoneNumber : String? = null,
    val householdInfo : String = "",
    val cardBoxNumber : String? = null,
    val identityVerificationItems : List<SimpleListItemData> = emptyList(),

    val isExitFlowDialogVisible : Boolean = false,
    ) : Loadable {
    /**
     * Returns a copy, so Loadable can switch the loading flag without touching any other field.
     */
    override fun withLoading(loading: Boolean): LBCardVerificationViewState {
        return copy(isLoading = loading)
    }
}
