package pl.velvenix.wfppit.ui.countries.cd.simcardsdistribution.cardverification

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import pl.velvenix.wfppit.domain.model.Document
import pl.velvenix.wfppit.productiontest.R

/**
 * A button of the card check: its label and what it does.
 */
data class ActionData(val title: Int, val action: () -> Unit)

/**
 * The card check's title, with a back button.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ScreenTopBar(title: Int, onBack: () -> Unit) {
    TopAppBar(
        title = { Text(stringResource(title)) },
        navigationIcon = { TextButton(onClick = onBack) { Text(stringResource(R.string.back)) } }
    )
}

/**
 * The way back to the choice of verification method, offered below the documents.
 */
fun RenderDravoDorOption(onClick: () -> Unit): @Composable () -> Unit = {
    TextButton(onClick = onClick) { Text(stringResource(R.string.cd4_other_verification_method)) }
}

/**
 * The card check: who collects, the card waiting for them, the documents that verify them, then
 * the options and the button that goes on.
 */
@Composable
fun CardVerificationLayout(
    modifier: Modifier,
    state: CDCardVerificationState,
    additionalInfoContent: @Composable () -> Unit,
    content: LazyListScope.() -> Unit,
    optionsContent: @Composable () -> Unit,
    action1Data: ActionData,
) {
    LazyColumn(modifier.fillMaxSize().padding(horizontal = 16.dp)) {
        item { Text(state.beneficiaryFullName, Modifier.padding(top = 16.dp)) }
        item { Text(state.householdInfo, Modifier.padding(vertical = 8.dp)) }
        item { additionalInfoContent() }
        content()
        item { optionsContent() }
        item {
            Button(onClick = action1Data.action, modifier = Modifier.padding(vertical = 16.dp)) {
                Text(stringResource(action1Data.title))
            }
        }
    }
}

/**
 * The name the card check reads a document's label under.
 */
val Document.nameResId: Int get() = nameRes
