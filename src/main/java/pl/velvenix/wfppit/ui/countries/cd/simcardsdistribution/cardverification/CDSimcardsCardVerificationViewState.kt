/*
 * Immutable state of the card verification screen; the defaults give an empty, idle screen that is
 * not finished.
 */
package pl.velvenix.wfppit.ui.countries.cd.simcardsdistribution.cardverification

import pl.velvenix.wfppit.mvvm.Loadable
import app.ui.SimpleListItemData

data class CDSimcardsCardVerificationViewState(
    override val isLoading: Boolean = false,
    val beneficiaryName: String = "",
    val beneficiaryRole: String = "",
    val beneficiaryFullName: String = "",
    val householdInfo: String = "",
    val boxNumber: String? = null,
    val lastDigitsOfSimcard: String? = null,
    val identityVerificationItems: List<SimpleListItemData> = listOf(),
    val isExitFlowDialogVisible: Boolean = false,
    val isFinished: Boolean = false,
) : Loadable {
    /**
     * Returns a copy with only isLoading changed, so toggling loading never loses the other
     * fields.
     */
    override fun withLoading(loading: Boolean): Loadable = copy(isLoading = loading)
}

/**
 * The name the screen reads the state under.
 */
typealias CDCardVerificationState = CDSimcardsCardVerificationViewState
