package app.ui.distribution

import androidx.compose.runtime.Composable
import app.ui.DisplayText
import app.ui.ListItem
import pl.velvenix.wfppit.ui.countries.gt.pridatia.GTPeldaDorData

/**
 * One beneficiary of a duplicate-ID choice, its name over its household; a tap picks it.
 */
@Composable
fun BeneficiaryListItem(beneficiaryListItem: GTPeldaDorData, onProceed: () -> Unit) {
    ListItem(topText = null, text = DisplayText.SimpleText(beneficiaryListItem.fullName),
        bottomText = beneficiaryListItem.householdInfo(), onClick = onProceed)
}
