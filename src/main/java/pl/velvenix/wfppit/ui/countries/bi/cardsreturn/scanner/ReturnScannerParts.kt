/*
 * Provides composables that the return scanner screen assembles: a top bar whose back icon calls
 * onBackClick, a camera preview box, and a two-button row for choosing camera or NFC reading. None
 * of them keeps state. The selected type comes in as currentScannerType, and choices go out only
 * through onSetScannerType. The screen must therefore pass the new type back in for the highlight
 * to move.
 */
package pl.velvenix.wfppit.ui.countries.bi.cardsreturn.scanner

import android.content.Context
import androidx.camera.view.PreviewView
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import pl.velvenix.design.components.scanner.ScannerMethodType
import pl.velvenix.wfppit.productiontest.R
import scanning.ScanningController
import scannerui.CameraScannerView

// Burundi's return scanner's pieces, written from its screen: its bar, the camera's picture and the
// choice of the scanner type.

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopBar(title: @Composable () -> Unit, onBackClick: () -> Unit) {
    // The back icon has a null content description, so accessibility services give it no spoken
    // label.
    TopAppBar(
        title = title,
        navigationIcon = { IconButton(onClick = onBackClick) { Icon(painterResource(R.drawable.back_arrow_blue_icon), null) } },
    )
}

@Composable
fun TopBarTitle(text: String) {
    Text(text)
}

/**
 * The camera's picture; each new picture view goes to onPreviewView, where the screen binds the
 * scanning session that reads codes from it.
 */
@Composable
fun CameraPreview(controller: ScanningController?, context: Context, modifier: Modifier, onPreviewView: (PreviewView) -> Unit) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // The modifier sizes this box, which wraps the preview view.
    Box(modifier) {
        CameraScannerView(context, lifecycleOwner, onPreviewView)
    }
}

/**
 * The scanner type's choice under the picture: the camera, or NFC where the device has it.
 */
@Composable
fun DecodableCardScannerContent(
    currentScannerType: ScannerMethodType,
    isNfcEnabled: Boolean,
    onSetScannerType: (ScannerMethodType) -> Unit,
) {
    // Fills the space it is given and pins the row to its bottom centre.
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
        Row(Modifier.fillMaxWidth().padding(16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // The camera button is always enabled. weight(1f) on both buttons splits the row's
            // width evenly after the 8 dp gap.
            ScannerTypeButton(stringResource(R.string.camera), currentScannerType == ScannerMethodType.CAMERA, true, Modifier.weight(1f)) {
                onSetScannerType(ScannerMethodType.CAMERA)
            }
            // NFC can only be clicked when isNfcEnabled is true. If NFC is the current type while
            // disabled, its button still shows filled but disabled.
            ScannerTypeButton(stringResource(R.string.nfc), currentScannerType == ScannerMethodType.NFC, isNfcEnabled, Modifier.weight(1f)) {
                onSetScannerType(ScannerMethodType.NFC)
            }
        }
    }
}

@Composable
private fun ScannerTypeButton(text: String, selected: Boolean, enabled: Boolean, modifier: Modifier, onClick: () -> Unit) {
    // The chosen type is shown by button style, filled for the chosen one and outlined for the
    // other. Both keep their click handler, so clicking the chosen button calls onSetScannerType
    // again with the same type.
    if (selected) {
        Button(onClick = onClick, enabled = enabled, modifier = modifier) { Text(text) }
    } else {
        OutlinedButton(onClick = onClick, enabled = enabled, modifier = modifier) { Text(text) }
    }
}
