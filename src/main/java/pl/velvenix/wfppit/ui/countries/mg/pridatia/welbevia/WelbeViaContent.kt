package pl.velvenix.wfppit.ui.countries.mg.pridatia.welbevia

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.compose.wrappers.LabelValueRow
import app.madagascar.nav.MGWelbeViaViewState
import buttons.ProceedButton
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.text
import theme.LocalSpacing

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MGWelbeViaTopBar(state: MGWelbeViaViewState, onBackPressed: () -> Unit) {
    TopAppBar(title = { Text(R.string.collector.text()) }, navigationIcon = {
        IconButton(onClick = onBackPressed) { Icon(painterResource(R.drawable.arrow_blue_icon), null) }
    })
}

/**
 * The collector whose record holds no ID document; they collect before witnesses (onProceed), or an ID
 * is added for them (onAddId).
 */
@Composable
fun MGWelbeViaContent(state: MGWelbeViaViewState, paddingValues: PaddingValues, onProceed: () -> Unit, onAddId: () -> Unit) {
    Column(Modifier.fillMaxSize().padding(paddingValues).padding(LocalSpacing.current.x4)) {
        LabelValueRow(state.beneficiaryRole, state.beneficiaryFullName)
        LabelValueRow(R.string.household_information.text().uppercase(), state.householdInfo)
        Text(R.string.mg_collector_without_id.text(), Modifier.padding(vertical = LocalSpacing.current.x4))
        Spacer(Modifier.weight(1f))
        ProceedButton(Modifier.fillMaxWidth(), R.string.mg_add_witnesses.text(), onClick = onProceed)
        OutlinedButton(onClick = onAddId, modifier = Modifier.fillMaxWidth()) { Text(R.string.add_id.text()) }
    }
}
