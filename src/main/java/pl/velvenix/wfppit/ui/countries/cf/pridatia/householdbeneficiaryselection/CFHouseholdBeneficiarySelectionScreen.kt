package pl.velvenix.wfppit.ui.countries.cf.pridatia.householdbeneficiaryselection

import app.injection2.ViewModelFactory
import androidx.compose.runtime.Composable
import app.ui.DisplayText
import app.ui.ListItem
import app.ui.SimpleListItemData
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.ui.countries.cf.pridatia.duplicateidselection.CFDuplicateIdSelectionViewModel

/**
 * The Central African Republic's choice among a household's beneficiaries, written from its one caller
 * in the build, ScreenInjector's case 0: only the field it sets. No graph or direction leads to it (the
 * flow's choice of the collector is CFDuplicateIdSelectionScreen, whose view model this one names).
 */
class CFHouseholdBeneficiarySelectionScreen : BaseFragment() {
    lateinit var viewModelFactory: ViewModelFactory<CFDuplicateIdSelectionViewModel>

    // A row of the household's list (database/dao's CallbackDispatcher draws the list with it).
    @Composable
    fun BeneficiaryListItem(item: SimpleListItemData) =
        ListItem(topText = item.topText, text = DisplayText.SimpleText(item.middleText), bottomText = item.bottomText)
}
