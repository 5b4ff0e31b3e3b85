/*
 * Renders one row of the beneficiary search results. The row shows the item's three texts, with
 * the middle one highlighted against the current query, and clicking it hands the item to
 * PendingValidationAction.
 */
package pl.velvenix.wfppit.ui.countries.template.pridatia.searchbyname

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.text.input.TextFieldValue
import app.ui.DisplayText
import app.ui.ListItem
import app.ui.SimpleListItemData

class BeneficiaryItemContent(
    private val items: List<SimpleListItemData>,
    private val screen: TESearchByNameScreen,
    private val textState: MutableState<TextFieldValue>
) {

    @Composable
    operator fun invoke(index: Int) {
        // Index must lie within items; the caller passes indices below items.size.
        val item = items[index]
        // The click handler is remembered per screen and item, so recompositions reuse it until
        // either of them changes.
        ListItem(
            topText = item.topText,
            // Highlight the part of the name that matches the current search text
            text = DisplayText.HighlightedText(
                item.middleText,
                textState.value.text
            ),
            bottomText = item.bottomText,
            onClick = remember(screen, item) { PendingValidationAction(screen, item) }
        )
    }

}
