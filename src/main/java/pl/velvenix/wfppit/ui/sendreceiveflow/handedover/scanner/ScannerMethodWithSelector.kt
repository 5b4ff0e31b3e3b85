/*
 * Composable pieces of the handed-over cards scanner screen, all drawn inside the Material theme
 * that BrightTheme wraps around its content. ScannerMethodWithSelector is the frame: it shows
 * either the camera or the NFC content under an optional method toggle, with the manual number
 * button at the bottom. The label on that button comes from the config that rememberManualConfig
 * builds. The count of what was scanned and the NFC prompt are separate composables, which the
 * caller passes in or places beside the frame.
 */
package pl.velvenix.wfppit.ui.sendreceiveflow.handedover.scanner

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import pl.velvenix.design.components.scanner.ScannerMethodType
import pl.velvenix.wfppit.productiontest.R
import scannerui.EnterNumberManuallyButton
import scannerui.NfcScanInfo
import scannerui.ScannerMethodToggle

// The handed-over scanner's pieces.

@Composable
fun BrightTheme(content: @Composable () -> Unit) = MaterialTheme(content = content)

@Composable
fun CardScannerScreenTitle() = Text(stringResource(R.string.scan_handed_over_cards))

@Composable
fun PtrBackIconButton(onClick: () -> Unit) = IconButton(onClick) {
    // The back string doubles as the icon's content description, so accessibility services read it
    // aloud.
    Icon(painterResource(R.drawable.back_arrow_blue_icon), stringResource(R.string.back))
}

/**
 * What the manual number entry shows; here its label.
 */
class ScannerManualDetailsConfig(val label: String)

@Composable
fun rememberManualConfig(): ScannerManualDetailsConfig {
    /**
     * The label is read during composition, so it follows the current locale.
     */
    val label = stringResource(R.string.enter_number_manually)
    /**
     * Keying remember on the label keeps the same config instance across recompositions and builds
     * a new one only when the label text changes.
     */
    return remember(label) { ScannerManualDetailsConfig(label) }
}

/**
 * The method's content (the camera's or the NFC prompt) under the method choice, and the number
 * typed by hand. The choice can be switched only where NFC may be used.
 */
@Composable
fun ScannerMethodWithSelector(
    modifier: Modifier,
    state: ScannerMethodType,
    cameraContent: @Composable () -> Unit,
    nfcContent: @Composable () -> Unit,
    scannerManualDetailsConfig: ScannerManualDetailsConfig,
    onManualCardCodeAdd: (String) -> Unit,
    configs: ScannerManualDetailsConfig,
    switchScannerInteractable: Boolean,
) {
    // A local copy of the method, reset whenever the caller passes a different state; the toggle
    // changes only this copy.
    var method by remember(state) { mutableStateOf(state) }
    Box(modifier) {
        // Any method other than CAMERA, NFC included, shows the NFC content.
        if (method == ScannerMethodType.CAMERA) cameraContent() else nfcContent()
        Column(Modifier.fillMaxSize().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            // When this flag is false the toggle is not drawn, so the method stays whatever the
            // state argument gave.
            if (switchScannerInteractable) {
                ScannerMethodToggle(null, method, { method = it }, stringResource(R.string.camera), stringResource(R.string.nfc))
            }
            // The weighted spacer takes the free height, pushing the manual entry button to the
            // bottom of the column.
            Spacer(Modifier.weight(1f))
            EnterNumberManuallyButton(Modifier, null, scannerManualDetailsConfig.label, onManualCardCodeAdd)
        }
    }
}

/**
 * How many boxes and cards the last code found, and the box the scanner was opened for.
 */
@Composable
fun RegisterPaymentCardContent(scannedCount: Int, chosenBox: String?) {
    Column(Modifier.padding(top = 72.dp).fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
        // The box line appears only when a box was chosen; otherwise just the count shows.
        chosenBox?.let { Text(stringResource(R.string.box_number_label_with_args, it)) }
        // The count fills the format argument, for example 3 for three items found.
        Text(stringResource(R.string.scanned_count, scannedCount))
    }
}

/**
 * The NFC prompt, its last status and a retry.
 */
@Composable
fun NfcScannerStrategy(scanStatus: String?, onRetryClick: () -> Unit) {
    Column(Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
        // The info area takes all height above the button, and a null status falls back to the
        // default NFC details text.
        NfcScanInfo(Modifier.weight(1f), stringResource(R.string.ready_scan_nfc), scanStatus ?: stringResource(R.string.scan_nfc_details))
        Button(onClick = onRetryClick) { Text(stringResource(R.string.scan_next)) }
    }
}
