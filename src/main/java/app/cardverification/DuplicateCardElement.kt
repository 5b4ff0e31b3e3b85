package app.cardverification

import androidx.compose.runtime.Composable
import app.ui.DisplayText
import app.ui.ListItem
import app.ui.SimpleListItemData

/**
 * One of those who hold the ID read, as the duplicate-ID choices list them: the name over the
 * household; a tap picks them.
 */
@Composable
fun DuplicateCardElement(duplicateCard: SimpleListItemData, onSelectedChange: (SimpleListItemData) -> Unit) {
    ListItem(
        topText = null,
        text = DisplayText.SimpleText(duplicateCard.topText),
        bottomText = duplicateCard.bottomText,
        onClick = { onSelectedChange(duplicateCard) },
    )
}

/** The beneficiary the element stands for, whose card the pick goes on with. */
val SimpleListItemData.cardId: String get() = id
