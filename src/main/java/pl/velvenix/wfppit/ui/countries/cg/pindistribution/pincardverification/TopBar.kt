package pl.velvenix.wfppit.ui.countries.cg.pindistribution.pincardverification

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.components.CutieTopAppBar
import pl.velvenix.wfppit.productiontest.R

/**
 * The PIN card verification's top bar: the flow's name and the way back.
 */
@Composable
fun TopBar(navigateBack: () -> Unit) {
    CutieTopAppBar(title = stringResource(R.string.pins_distribution), showBackButton = true, onBackPress = navigateBack)
}
