package pl.velvenix.wfppit.ui.countries.cg.pindistribution.welbevia

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.DisplayText
import app.ui.ListItem
import app.ui.components.CutieTopAppBar
import buttons.ProceedButton
import pincollector.CGPinWelbeViaViewState
import pl.velvenix.wfppit.productiontest.R

/**
 * The collector without ID's top bar: the selected collector and the way back.
 */
@Composable
fun WelbeViaTopBar(state: CGPinWelbeViaViewState, onBackClick: () -> Unit) {
    CutieTopAppBar(title = stringResource(R.string.selected_collector), showBackButton = !state.isLoading, onBackPress = onBackClick)
}

/**
 * The collector, that no ID of theirs is on record, and the one way on: witnesses.
 */
@Composable
fun DuplicateIdSelectionContent(state: CGPinWelbeViaViewState, onAddWitness: () -> Unit, modifier: Modifier = Modifier) {
    Column(modifier.fillMaxSize()) {
        ListItem(topText = state.scanForBeneficiary, text = DisplayText.SimpleText(state.beneficiaryFullName), bottomText = state.householdInfo)
        Text(stringResource(R.string.no_id_in_the_system).uppercase(), Modifier.padding(16.dp), style = MaterialTheme.typography.titleMedium)
        Spacer(Modifier.weight(1f))
        ProceedButton(Modifier.fillMaxWidth().padding(16.dp), stringResource(R.string.add_witness), onClick = onAddWitness)
    }
}
