/*
 * Extension aliases that let the lowered Haiti card verification code read the flow data, card and
 * document fields under the names it uses, plus its top bar and list row. Writing cardTeldaTixData
 * replaces the view model's flowData, and reading it returns that same object.
 */
package pl.velvenix.wfppit.ui.countries.ht.pridatia.cardverification

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.ui.DisplayText
import app.ui.ListItem
import app.ui.SimpleListItemData
import app.haiti.cardflow.HTCardVerificationScreenArgs
import app.haiti.cardflow.HTCardVerificationViewModel
import app.haiti.cardflow.HTCardVerificationViewState
import pl.velvenix.wfppit.domain.model.Document
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.text
import pl.velvenix.wfppit.ui.countries.ht.pridatia.HTCardFlowData
import pl.velvenix.wfppit.ui.countries.ht.pridatia.HTPridaTiaFlowData

val HTCardVerificationScreenArgs.flowData get() = haitiPridaTiaFlowData

/**
 * Both get and set forward to flowData, so it keeps no value of its own.
 */
internal var HTCardVerificationViewModel.cardTeldaTixData: HTPridaTiaFlowData
    get() = flowData
    set(value) {
        flowData = value
    }

val HTCardFlowData.cardBoxNumber get() = boxNumber

val Document.labelRes get() = nameRes

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun CardScannerTopAppBar(viewModel: HTCardVerificationViewModel, state: HTCardVerificationViewState, shouldDisableHintText: Boolean) {
    // Shows the collector title, and the arrow icon navigates back.
    TopAppBar(title = { Text(R.string.collector.text()) }, navigationIcon = {
        IconButton(onClick = { viewModel.navigator.navigateBack() }) { Icon(painterResource(R.drawable.arrow_blue_icon), null) }
    })
}

/**
 * One ID checked, as the screen's IdentityVerificationView lists it (its title, its number, its type): the row
 * the lowered list (ScreenLambda's case 4, out) draws under this name.
 */
@Composable
internal fun HTCardVerificationItem(item: SimpleListItemData) {
    // The middle text is wrapped as simple display text, while the top and bottom texts pass
    // through unchanged.
    ListItem(topText = item.topText, text = DisplayText.SimpleText(item.middleText), bottomText = item.bottomText)
}
