package cmcardverification

import app.ui.SimpleListItemData
import pl.velvenix.wfppit.mvvm.Loadable

/**
 * Who receives the card, the box it waits in, and who vouched for them: the witnesses, or the
 * collector's own verified ID.
 */
data class CMCardsState(
    override val isLoading: Boolean = false,
    val beneficiaryRole: String = "",
    val beneficiaryFullName: String = "",
    val householdInfo: String = "",
    val cardBoxNumber: String? = null,
    val witnesses: List<SimpleListItemData> = emptyList(),
) : Loadable {
    override fun withLoading(isLoading: Boolean): CMCardsState = copy(isLoading = isLoading)
}
