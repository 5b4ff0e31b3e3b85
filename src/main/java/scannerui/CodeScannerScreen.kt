package scannerui

import android.content.Context
import androidx.camera.view.PreviewView
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.LifecycleOwner
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.text
import theme.LocalSpacing
import ui.overlay.LoadingOverlay
import widgets.ScannerOverlay

/**
 * A screen that reads one code: its title, the camera's picture under the scanner overlay (and the
 * screen's flash buttons over its top), the number typed by hand, and the loading overlay while what
 * was read is looked up.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CodeScannerScreen(
    context: Context,
    lifecycleOwner: LifecycleOwner,
    title: String,
    loading: Boolean,
    onPreviewView: (PreviewView) -> Unit,
    onNumber: (String) -> Unit,
    flashButtons: @Composable () -> Unit = {},
) {
    Scaffold(modifier = Modifier.fillMaxSize(), topBar = { TopAppBar(title = { Text(title) }) }) { padding ->
        Box(Modifier.padding(padding)) {
            CameraScannerView(context, lifecycleOwner, onPreviewView)
            ScannerOverlay(Modifier.fillMaxSize())
            flashButtons()
            Column(Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
                Spacer(Modifier.weight(1f))
                EnterNumberManuallyButton(Modifier.padding(LocalSpacing.current.x8), null, R.string.enter_number_manually.text(), onNumber)
            }
            LoadingOverlay(loading)
        }
    }
}
