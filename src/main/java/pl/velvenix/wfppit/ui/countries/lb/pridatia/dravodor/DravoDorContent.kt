/*
 * Draws the witnesses screen's top bar, whose back arrow leaves through the view model's
 * navigator.
 */
package pl.velvenix.wfppit.ui.countries.lb.pridatia.dravodor

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import pl.velvenix.wfppit.productiontest.R
import androidx.compose.material3.TopAppBar as MaterialTopAppBar

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LBDravoDorScreen.TopAppBar() {
    MaterialTopAppBar(
        title = { Text(stringResource(R.string.witnesses)) },
        navigationIcon = {
            IconButton(onClick = { viewModel.navigator.navigateBack() }) {
                // A null content description makes accessibility services treat the arrow as
                // decorative.
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
        },
    )
}
