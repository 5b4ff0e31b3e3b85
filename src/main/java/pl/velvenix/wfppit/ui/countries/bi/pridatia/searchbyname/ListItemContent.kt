/*
 * Adds one lazy-list card per beneficiary, with the current search text highlighted inside each
 * label.
 */
package pl.velvenix.wfppit.ui.countries.bi.pridatia.searchbyname

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.text.input.TextFieldValue
import beneficiary.BeneficiaryCard
import beneficiary.BeneficiaryCardText
import beneficiary.BeneficiaryItem

internal fun LazyListScope.listItemContent(
    list: List<BeneficiaryItem>,
    screen: BISearchByNameScreen,
    text: MutableState<TextFieldValue>
) {
    items(list) { item ->
        BeneficiaryCard(
            name = item.name,
            value = BeneficiaryCardText.Highlighted(item.label, text.value.text),
            date = item.dateOfBirth,
            validate = remember(screen, item) { BeneficiaryValidationAction(screen, item) }
        )
    }
}
