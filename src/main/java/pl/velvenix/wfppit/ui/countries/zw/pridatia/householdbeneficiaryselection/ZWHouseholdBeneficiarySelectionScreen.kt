package pl.velvenix.wfppit.ui.countries.zw.pridatia.householdbeneficiaryselection

import androidx.compose.runtime.Composable
import app.ui.DisplayText
import app.ui.ListItem
import app.ui.SimpleListItemData
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.BaseViewModel

/**
 * Zimbabwe's household member choice, written from its caller in the build, the R8 hub ActionDispatcher's
 * case 5: only the view model whose navigator it goes back with. No graph or direction leads to it.
 */
class ZWHouseholdBeneficiarySelectionScreen : BaseFragment() {
    lateinit var viewModel: BaseViewModel

    // A row of the household's list (database/dao's CallbackDispatcher draws the list with it).
    @Composable
    fun BeneficiaryListItem(item: SimpleListItemData) =
        ListItem(topText = item.topText, text = DisplayText.SimpleText(item.middleText), bottomText = item.bottomText)
}
