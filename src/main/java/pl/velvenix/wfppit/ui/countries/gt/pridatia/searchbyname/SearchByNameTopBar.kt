/*
 * A top bar with only the localized search-by-name title, with no navigation icon and no actions.
 */
package pl.velvenix.wfppit.ui.countries.gt.pridatia.searchbyname

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import pl.velvenix.wfppit.productiontest.R

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SearchByNameTopBar() {
    TopAppBar(title = { Text(stringResource(R.string.search_by_name)) })
}
