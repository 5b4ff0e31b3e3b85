package verification

import app.ui.SimpleListItemData
import pl.velvenix.wfppit.mvvm.Loadable

data class CardVerificationState(
    override val isLoading: Boolean = false,
    val beneficiaryRole: String = "",
    val beneficiaryFullName: String = "",
    val householdInfo: String = "",
    val witnesses: List<SimpleListItemData> = emptyList(),
) : Loadable {
    override fun withLoading(isLoading: Boolean): CardVerificationState = copy(isLoading = isLoading)
}
