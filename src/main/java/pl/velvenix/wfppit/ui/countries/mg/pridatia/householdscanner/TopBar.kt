/*
 * Draws the household scanner's top app bar, titled with the scan_household_id string read through
 * stringResource.
 */
package pl.velvenix.wfppit.ui.countries.mg.pridatia.householdscanner

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import pl.velvenix.wfppit.productiontest.R

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopBar() {
    TopAppBar(title = { Text(stringResource(R.string.scan_household_id)) })
}
