/*
 * Shows a top bar for a collector who was not found: a fixed title, then the beneficiary's code
 * and full name, then the household information from the state. The back arrow calls onBack.
 */
package pl.velvenix.wfppit.ui.countries.bi.pridatia.welbevia

import androidx.compose.foundation.layout.Column
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import collectorid.BICollectorIdMissingState
import pl.velvenix.wfppit.productiontest.R

/**
 * The collector not found, with their code, name and registration, and back.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun Toolbar(state: BICollectorIdMissingState, onBack: () -> Unit) {
    TopAppBar(
        title = {
            Column {
                Text(stringResource(R.string.collector_not_found))
                // Code and full name are joined by a single space, so an empty field leaves a
                // leading or trailing space.
                Text("${state.beneficiaryCode} ${state.beneficiaryFullName}")
                // The household information is shown as the state holds it, with no formatting.
                Text(state.householdInfo)
            }
        },
        navigationIcon = { IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, null) } },
    )
}
