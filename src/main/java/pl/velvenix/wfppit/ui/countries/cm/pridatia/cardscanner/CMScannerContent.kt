/*
 * Builds the shared scanner screen from two flags and two callbacks: a camera area that fills the
 * height left over, with buttons below it. Scanned codes and typed numbers both go to onCode. Both
 * scanner view models' processCode ignores codes while isScanning is false, which is why the typed
 * path restarts scanning first.
 */
package pl.velvenix.wfppit.ui.countries.cm.pridatia.cardscanner

import android.app.AlertDialog
import android.content.Context
import android.widget.EditText
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import buttons.ProceedButton
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.common.customviews.CameraScanner

/**
 * What Cameroon's card, ID document and household scanners show: the camera while codes are taken,
 * scan again once a code was refused, and the number typed in a dialog, checked as a scanned one.
 */
@Composable
fun CMScannerContent(isScanning: Boolean, cameraSupported: Boolean, onCode: (String) -> Unit, onScanAgain: () -> Unit) {
    val context = LocalContext.current
    Column(Modifier.fillMaxSize()) {
        // The box keeps its weight even when no camera is drawn, so the buttons stay at the
        // bottom.
        Box(Modifier.weight(1f).fillMaxWidth()) {
            if (cameraSupported && isScanning) {
                CameraScanner(context, LocalLifecycleOwner.current, onCode)
            }
        }
        Column(Modifier.padding(16.dp)) {
            if (!isScanning) {
                ProceedButton(text = stringResource(R.string.scan_again), onClick = onScanAgain)
            }
            ProceedButton(text = stringResource(R.string.enter_number_manually), onClick = {
                askForNumber(context) {
                    // Order matters here. onScanAgain sets isScanning to true before onCode runs,
                    // so a number typed while paused on a refused code is still checked rather
                    // than dropped.
                    onScanAgain()
                    onCode(it)
                }
            })
        }
    }
}

/**
 * Cancel only closes the dialog. OK passes the typed text on with surrounding spaces trimmed.
 */
private fun askForNumber(context: Context, onNumber: (String) -> Unit) {
    val input = EditText(context)
    AlertDialog.Builder(context)
        .setTitle(R.string.enter_number_manually)
        .setView(input)
        .setPositiveButton(R.string.ok_btn) { _, _ -> onNumber(input.text.toString().trim()) }
        .setNegativeButton(R.string.cancel, null)
        .show()
}
