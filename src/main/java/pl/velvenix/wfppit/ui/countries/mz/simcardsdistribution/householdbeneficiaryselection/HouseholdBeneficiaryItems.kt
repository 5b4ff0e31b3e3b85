package pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.householdbeneficiaryselection

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items

/** The household's members as rows of its choice (DuplicateIdSelectionContent's case 2 lists them): a tap picks. */
fun LazyListScope.householdBeneficiaryItems(state: MZHouseholdBeneficiarySelectionState, screen: MZHouseholdBeneficiarySelectionScreen) =
    items(state.items) { screen.BeneficiaryListItem(it) }
