package app.cardverification

import androidx.camera.view.PreviewView
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.injection.ScannerCamera
import buttons.ProceedButton
import pl.velvenix.wfppit.mvvm.updateState
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.documentscanner.BarcodeResultHandler
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.documentscanner.DocumentScannerUiState
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.documentscanner.MZDocumentScannerScreen
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.documentscanner.ScannerEventHandler

/**
 * The Mozambique document scanner's body (the MZ case of the lowered CardVerificationContent): the
 * camera's picture, why a document was refused, Scan again after a refusal, and the number typed
 * instead.
 */
@Composable
fun CardVerificationContent(viewModel: MZDocumentScannerScreen, state: DocumentScannerUiState, padding: PaddingValues) {
    var typed by remember { mutableStateOf("") }
    Column(Modifier.fillMaxSize().padding(padding).padding(16.dp)) {
        AndroidView(
            modifier = Modifier.fillMaxWidth().height(280.dp),
            factory = { context ->
                PreviewView(context).apply {
                    viewModel.scannerListener = ScannerCamera(context, viewModel.viewLifecycleOwner, this).apply {
                        awaitCameraProvider()
                        onBarcode = BarcodeResultHandler(viewModel)
                        onCode = ScannerEventHandler(viewModel, 0)
                    }
                }
            },
        )
        if (state.message != null && !state.isLoading) {
            Text(state.message, Modifier.padding(top = 16.dp))
        }
        if (state.hasError && !state.isLoading) {
            ProceedButton(Modifier.fillMaxWidth().padding(top = 8.dp), stringResource(R.string.scan_again)) {
                viewModel.viewModel.updateState(state.copy(message = null, hasError = false, barcodeEnabled = true))
            }
        }
        OutlinedTextField(
            value = typed,
            onValueChange = { typed = it.uppercase() },
            label = { Text(stringResource(R.string.enter_number_manually)) },
            modifier = Modifier.fillMaxWidth().padding(top = 16.dp).testTag("documentNumber"),
        )
        ProceedButton(Modifier.fillMaxWidth().padding(top = 8.dp), stringResource(R.string.ok_btn), enabled = typed.isNotBlank()) {
            ScannerEventHandler(viewModel, 1)(typed)
        }
    }
}
