/*
 * Draws the top bar of the search by name: a fixed title, a back icon and two text actions. It
 * holds no state of its own. Each tap goes straight to the lambda the caller passed, so all
 * navigation and scanning start in the caller.
 */
package pl.velvenix.wfppit.ui.countries.cg.pridatia.searchbyname

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import pl.velvenix.wfppit.productiontest.R

/**
 * The search's bar: back, and the two scanners (the beneficiary's ID card, the household's card).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SearchByNameTopBar(
    onBackButtonPressed: () -> Unit,
    onIdCardScanButtonClicked: () -> Unit,
    onButtonScanButtonClicked: () -> Unit,
) {
    // The actions appear left to right in this order, ID document then household. The household
    // button runs onButtonScanButtonClicked.
    TopAppBar(
        title = { Text(stringResource(R.string.search_by_name)) },
        navigationIcon = {
            IconButton(onClick = onBackButtonPressed) {
                Icon(painterResource(R.drawable.back_arrow_blue_icon), contentDescription = stringResource(R.string.back))
            }
        },
        actions = {
            TextButton(onClick = onIdCardScanButtonClicked) { Text(stringResource(R.string.id_document)) }
            TextButton(onClick = onButtonScanButtonClicked) { Text(stringResource(R.string.household)) }
        },
    )
}
