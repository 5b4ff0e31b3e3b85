package pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.documentscanner

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.topbar.FlashButtons
import pl.velvenix.wfppit.productiontest.R

/**
 * The scanner's flash buttons, off and on, and its close button (back).
 */
@Composable
fun FlashControlsContent(viewModel: MZDocumentScannerScreen) {
    val flashOffLabel = stringResource(R.string.flash_off)
    val flashOnLabel = stringResource(R.string.flash_on)
    // Labels and actions are both passed off first, then on.
    FlashButtons(flashOffLabel, flashOnLabel, false, { FlashToggleAction(viewModel, 1).invoke() },
        { FlashToggleAction(viewModel, 0).invoke() }, { viewModel.viewModel.navigator.goBack() })
}
