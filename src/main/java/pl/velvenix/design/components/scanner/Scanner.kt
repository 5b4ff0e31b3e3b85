package pl.velvenix.design.components.scanner

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.common.customviews.CameraScanner
import scannerui.EnterNumberManuallyButton
import scannerui.NfcScanInfo

/**
 * A card scanner's body (Burundi's card scanner): the camera's picture, each code it reads handed
 * to onCodeScanned, or over NFC the prompt, once shown telling onNfcReady; the last message, in the
 * primary colour once a read succeeded; with showMockButton, the number typed by hand in place of a
 * read.
 */
@Composable
fun Scanner(
    type: ScannerMethodType,
    message: String?,
    isSuccess: Boolean,
    isCameraActive: Boolean,
    showMockButton: Boolean,
    onCodeScanned: (String) -> Unit,
    onNfcReady: () -> Unit,
) {
    Box(Modifier.fillMaxSize()) {
        if (isCameraActive) {
            CameraScanner(LocalContext.current, LocalLifecycleOwner.current, onCodeScanned)
        } else if (type == ScannerMethodType.NFC) {
            NfcScanInfo(Modifier.fillMaxSize(), stringResource(R.string.ready_scan_nfc), stringResource(R.string.scan_nfc_details))
            LaunchedEffect(Unit) { onNfcReady() }
        }
        Column(Modifier.fillMaxSize().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            message?.let {
                Text(
                    it,
                    textAlign = TextAlign.Center,
                    color = if (isSuccess) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface,
                )
            }
            Spacer(Modifier.weight(1f))
            if (showMockButton) {
                EnterNumberManuallyButton(Modifier.fillMaxWidth(), null, stringResource(R.string.enter_number_manually), onCodeScanned)
            }
        }
    }
}
