package pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.scanner

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.topbar.NavIcon
import app.ui.topbar.TitleBar
import pl.velvenix.wfppit.productiontest.R

/**
 * The bar the Central African Republic's witness form draws (CFDravoDorScreen): its title, and back.
 */
@Composable
fun ScannerResultHandler(goBack: () -> Unit) {
    TitleBar(stringResource(R.string.add_witness), NavIcon(onIconClick = goBack))
}
