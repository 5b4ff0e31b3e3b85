package cmcardverification

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import app.ui.DisplayText
import app.ui.ListItem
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
    val showDismissDialog: Boolean = false,
) : Loadable {
    override fun withLoading(isLoading: Boolean): CMCardsState = copy(isLoading = isLoading)

    val managerName get() = "$beneficiaryRole $beneficiaryFullName".trim()

    val householdText get() = householdInfo

    val cmBoxLabelInfo = cardBoxNumber

    /**
     * Each row shows topText as its heading, middleText as the ID and bottomText as the document
     * type. The id is not displayed.
     */
    fun memberCards(scope: LazyListScope) = with(scope) {
        items(witnesses) { item ->
          ListItem(
              topText = item.topText,
              text = DisplayText.SimpleText(item.middleText),
              bottomText = item.bottomText,
          )
        }
    }
}
