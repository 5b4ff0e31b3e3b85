package pl.velvenix.wfppit.ui.countries.jo.bankcardsdistribution.cardverification

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.belnevia.BelneViaNavDirections
import app.belnevia.BelneViaViewState
import app.compose.wrappers.LabelValueRow
import buttons.ProceedButton
import pl.velvenix.wfppit.mvvm.Loadable
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.text

/*
 * The pieces Jordan's bank card check (BelneViaScreen) draws with: its header, the
 * back button's hint, its list and the two blocks of the list (the card's box and what was verified,
 * then the card's scan).
 */

/** The screen's state as it changes, drawn by content with its loading flag. */
@Composable
internal fun <T : Loadable> renderAutomatically(viewState: ObservableViewModel<T>, content: @Composable (T, Boolean) -> Unit) {
    val state by viewState.data.observeAsState(viewState.value)
    content(state, state.isLoading)
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun CerboHeader(
    title: String,
    navigationButton: @Composable () -> Unit,
    actionButton: @Composable () -> Unit,
    onActionButtonClick: (() -> Unit)?,
) {
    TopAppBar(title = { Text(title) }, navigationIcon = navigationButton, actions = {
        IconButton(onClick = { onActionButtonClick?.invoke() }, enabled = onActionButtonClick != null) { actionButton() }
    })
}

/** A button whose hint (tooltipContent) names where it leads; the hint is its label for readers. */
@Composable
internal fun CerboTooltip(tooltipWithIconContent: @Composable () -> Unit, tooltipContent: @Composable () -> Unit, onClick: () -> Unit) {
    IconButton(onClick = onClick) { tooltipWithIconContent() }
}

@Composable
internal fun CerboText(text: String) = Text(text)

@Composable
internal fun CerboLazyColumn(modifier: Modifier = Modifier, content: LazyListScope.() -> Unit) =
    LazyColumn(modifier.fillMaxWidth().padding(16.dp), content = content)

@Composable
internal fun BelneViaScreen.commonRenderIndentifyBeneficiaryItem(viewState: BelneViaViewState, index: Int) {
    when (index) {
        0 -> Column(Modifier.fillMaxWidth()) {
            LabelValueRow(R.string.box_number.text(), viewState.cardBoxNumber.orEmpty())
            viewState.identityVerificationItems.forEach { Text(it.topText.orEmpty(), Modifier.padding(vertical = 8.dp)) }
        }
        else -> ProceedButton(Modifier.fillMaxWidth().padding(top = 16.dp), R.string.scan_card.text()) {
            viewModel.navigator.navigate(BelneViaNavDirections.ShowCardScannerScreen(viewModel.flowData))
        }
    }
}
