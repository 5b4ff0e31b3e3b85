/*
 * Draws a top app bar titled with the text it is given.
 */
package pl.velvenix.wfppit.ui.countries.lb.pridatia.householdbeneficiaryselection

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun Header(title: String) {
    TopAppBar(title = { Text(title) })
}
