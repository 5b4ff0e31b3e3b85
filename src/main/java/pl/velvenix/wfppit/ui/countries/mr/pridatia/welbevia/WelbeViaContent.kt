/*
 * Compose parts of the screen shown for a collector without an ID: a toolbar with only a title,
 * and a column of labelled rows for role, name and household from WelbeViaState, followed by an OK
 * button that calls onClickOk. The content keeps no state of its own; whatever happens after OK is
 * left to the caller.
 */
package pl.velvenix.wfppit.ui.countries.mr.pridatia.welbevia

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.wrappers.LabelValueRow
import buttons.ProceedButton
import mrcollectoridmissing.WelbeViaState
import pl.velvenix.wfppit.productiontest.R

/**
 * TopAppBar is experimental in Material 3, hence the opt-in.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ToolbarWithoutActions(title: String) {
    TopAppBar(title = { Text(title) })
}

/**
 * The collector's role, name and household, and OK.
 */
@Composable
fun Content(paddingValues: PaddingValues, state: WelbeViaState, onClickOk: () -> Unit) {
    Column(Modifier.fillMaxWidth().padding(paddingValues).padding(16.dp)) {
        // uppercase() uses the invariant locale, so labels get the same letters whatever the
        // device language.
        LabelValueRow(label = stringResource(R.string.role).uppercase(), value = state.beneficiaryRole)
        LabelValueRow(label = stringResource(R.string.name).uppercase(), value = state.beneficiaryFullName)
        LabelValueRow(label = stringResource(R.string.household_information).uppercase(), value = state.householdInfo)
        // Spans the full width and sits 16dp below the last row.
        ProceedButton(Modifier.fillMaxWidth().padding(top = 16.dp), stringResource(R.string.ok_btn), onClick = onClickOk)
    }
}
