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

/**
 * What follows the title in the bar of Lebanon's phone number edit as AcceptCardsScannerContent's case
 * 4 builds it (with 10). No file shows what it draws, and the screen
 * draws its own bar, so nothing builds that case: it draws nothing.
 */
class ScannerResultHandler(val id: Int, val state: Any?) : (androidx.compose.runtime.Composer, Int) -> Unit {
    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) = Unit
}
