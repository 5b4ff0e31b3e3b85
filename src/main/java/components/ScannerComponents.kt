package components

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import pl.velvenix.design.components.scanner.ScannerMethodType
import scannerui.NfcScanInfo
import scannerui.ScannerMethodToggle

// The card scanners' names for the scanner screens' shared pieces (scannerui).

/**
 * The prompt to hold the card to the phone while the scanner reads NFC.
 */
@Composable
fun ReadyState(modifier: Modifier, title: String, subtitle: String) = NfcScanInfo(modifier, title, subtitle)

@Composable
fun ScanMethodSwitcher(
    modifier: Modifier?,
    selectedMethod: ScannerMethodType,
    onScanMethodSwitched: (ScannerMethodType) -> Unit,
    cameraText: String,
    nfcText: String,
) = ScannerMethodToggle(modifier, selectedMethod, onScanMethodSwitched, cameraText, nfcText)

/**
 * A flat button with an optional icon before its text.
 */
@Composable
fun LinkButton(modifier: Modifier, icon: Int?, text: String, onTap: () -> Unit) {
    TextButton(onClick = onTap, modifier = modifier) {
        icon?.let { Icon(painterResource(it), contentDescription = null) }
        Text(text)
    }
}

@Composable
fun WfpCircularProgressIndicator(modifier: Modifier = Modifier.fillMaxSize()) {
    CircularProgressIndicator(modifier = modifier.wrapContentSize())
}

/**
 * The loading overlay, under the name South Sudan's card scanner gives it.
 */
@Composable
fun LoadingOverlay(isVisible: Boolean) = ui.overlay.LoadingOverlay(isVisible)
