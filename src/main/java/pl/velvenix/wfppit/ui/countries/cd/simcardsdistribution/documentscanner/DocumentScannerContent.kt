/*
 * Draws the SIM card ID scanner: a camera preview box, a top bar, and a button for typing the
 * number instead, which shows only while no lookup runs. ScannerContent only reads the state.
 * Codes from the camera (through the PreviewView handed to onScannerCreated) and typed numbers
 * (onCodeInserted) go back to the caller.
 */
package pl.velvenix.wfppit.ui.countries.cd.simcardsdistribution.documentscanner

import androidx.camera.view.PreviewView
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import pl.velvenix.wfppit.mvvm.Loadable
import pl.velvenix.wfppit.productiontest.R
import scannerui.CameraScannerView
import scannerui.EnterNumberManuallyButton

/**
 * The SIM card ID scanner's state: whether it takes codes now.
 */
data class DocumentScannerState(
    override val isLoading: Boolean = false,
    val scanning: Boolean = true,
) : Loadable {
    /**
     * Changes only isLoading and keeps scanning as it was, so a finished lookup does not by itself
     * reopen the scanner.
     */
    override fun withLoading(loading: Boolean) = copy(isLoading = loading)
}

/**
 * Shared horizontal margin, in density-independent pixels, for screen content.
 */
object Spacing {
    val screenContentHorizontalMargin = 16.dp
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ScannerTopBar() {
    TopAppBar(title = { Text(stringResource(R.string.scan_id_title)) })
}

/**
 * The camera's picture, in which the ID is read, and the field to type it instead.
 */
@Composable
fun ScannerContent(modifier: Modifier, state: DocumentScannerState, onScannerCreated: (PreviewView) -> Unit, onCodeInserted: (String) -> Unit) {
    Column(modifier) {
        // The height is set before the padding, so the 16 dp top and bottom padding sits inside
        // the 360 dp: the camera gets 360 − 2 × 16 = 328 dp.
        Box(Modifier.fillMaxWidth().height(360.dp).padding(vertical = 16.dp)) {
            // The PreviewView this view creates goes to onScannerCreated, and the caller reads
            // codes through it.
            CameraScannerView(LocalContext.current, LocalLifecycleOwner.current, onScannerCreated)
        }
        // Manual entry is hidden during a lookup, so no second number can be typed while one is
        // being checked; the scanning flag is not consulted here.
        if (!state.isLoading) {
            EnterNumberManuallyButton(Modifier, null, stringResource(R.string.enter_number_manually), onCodeInserted)
        }
    }
}
