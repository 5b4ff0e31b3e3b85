/*
 * A title-only TopAppBar with no navigation icon; the default title is resolved from resources
 * during composition, so it follows the app's current language.
 */
package pl.velvenix.wfppit.ui.components

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import pl.velvenix.wfppit.productiontest.R

/**
 * A scanner screen's top bar: what it scans.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ToolbarWithTitle(title: String = stringResource(R.string.scan_household_card)) {
    TopAppBar(title = { Text(title) })
}
