/*
 * Provides three stateless pieces for the exit-flow screens: a top bar with a close icon, a header
 * of three stacked text lines about the beneficiary, and a message with a full-width back button.
 * Each piece takes its text and click lambdas from the caller and draws nothing else, so the
 * caller decides what every click does.
 */
package pl.velvenix.wfppit.ui.countries.cg.pridatia.welbevia

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import buttons.ProceedButton
import pl.velvenix.wfppit.productiontest.R

/**
 * The title is drawn exactly as given. Only the close icon's description comes from resources.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ExitFlowTopBar(title: String, onCloseClick: () -> Unit) {
    TopAppBar(
        title = { Text(title) },
        navigationIcon = {
            IconButton(onClick = onCloseClick) {
                Icon(painterResource(R.drawable.close_icon), contentDescription = stringResource(R.string.close))
            }
        },
    )
}

@Composable
fun BeneficiaryInfoHeader(beneficiaryRole: String, fullName: String, householdInfo: String) {
    // The three lines go from a small label up to a title, role first. Each is styled from the
    // theme's typography, so they follow the app theme.
    Column(modifier = Modifier.padding(16.dp)) {
        Text(beneficiaryRole, style = MaterialTheme.typography.labelMedium)
        Text(fullName, style = MaterialTheme.typography.titleMedium)
        Text(householdInfo, style = MaterialTheme.typography.bodyMedium)
    }
}

/**
 * Why the flow stops here, and the way back to choose another collector.
 */
@Composable
fun WelbeViaMessage(onBackClick: () -> Unit) {
    Column(modifier = Modifier.padding(16.dp)) {
        Text(stringResource(R.string.collector_id_missing))
        ProceedButton(modifier = Modifier.fillMaxWidth(), text = stringResource(R.string.back), onClick = onBackClick)
    }
}
