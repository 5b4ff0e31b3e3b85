package pl.velvenix.wfppit.ui.countries.template.pridatia.cardverification

import app.ui.SimpleListItemData
import app.ui.distribution.CardVerificationState
import pl.velvenix.wfppit.mvvm.Loadable

/**
 * The card check: the collector, how they were identified (their ID, or each witness), the box of
 * their household's card, and whether leaving the flow is being asked.
 */
data class TECardVerificationViewState(
    override val isLoading: Boolean = false,
    val personName: String = "",
    val householdDetails: String = "",
    val items: List<SimpleListItemData> = emptyList(),
    val boxNumber: String? = null,
    val isExitFlowDialogVisible: Boolean = false,
) : Loadable, CardVerificationState {
    override fun withLoading(isLoading: Boolean) = copy(isLoading = isLoading)

    // The name the lowered card check (app.ui.distribution.CardVerificationSuccessContent) reads.
    val showLeaveDialog get() = isExitFlowDialogVisible
}
