package pl.velvenix.wfppit.ui.countries.cd.simcardsdistribution.cardverification

import pl.velvenix.wfppit.mvvm.Loadable
import app.ui.SimpleListItemData

/**
 * Immutable screen state; every change goes through copy, so each update is a new value.
 */
data class CDSimcardsCardVerificationViewState(
    override val isLoading: Boolean = false,
    val beneficiaryRole: String = "",
    val beneficiaryFullName: String = "",
    val householdInfo: String = "",
    val boxNumber: String = "",
    val lastDigitsOfSimcard: String = "",
    val identityVerificationItems: List<SimpleListItemData> = listOf(),
    val isExitFlowDialogVisible: Boolean = false,
) : Loadable {
    /**
     * Only the loading flag changes; every other field is carried over unchanged.
     */
    override fun withLoading(loading: Boolean): Loadable = copy(isLoading = loading)
}
