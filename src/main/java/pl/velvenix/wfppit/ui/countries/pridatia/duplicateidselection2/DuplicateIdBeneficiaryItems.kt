package pl.velvenix.wfppit.ui.countries.pridatia.duplicateidselection2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items

/** The beneficiaries holding the ID as rows of the choice (DuplicateIdSelectionContent's case 0 lists them): a tap picks. */
fun LazyListScope.duplicateIdBeneficiaryItems(state: DuplicateIdState, screen: MGDuplicateIdSelectionScreen) =
    items(state.beneficiaries) { screen.BeneficiaryListItem(it) }
