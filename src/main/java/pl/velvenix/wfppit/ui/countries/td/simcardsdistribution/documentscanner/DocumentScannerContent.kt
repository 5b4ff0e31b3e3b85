/*
 * Composable extensions on TDSimcardsDocumentScannerScreen draw a top bar with an exit action and
 * a body holding a camera preview and a field for typing the number. Camera reads go to
 * BarcodeCallback and to ObserverCallback with 0, and a typed number goes to ObserverCallback with
 * 1. The camera is built inside AndroidView's factory, so it is made when the view is created and
 * stored in the screen's scanner rather than rebuilt on each recomposition.
 */
package pl.velvenix.wfppit.ui.countries.td.simcardsdistribution.documentscanner

import androidx.camera.view.PreviewView
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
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
import androidx.navigation.fragment.findNavController
import app.injection.ScannerCamera
import buttons.ProceedButton
import pl.velvenix.wfppit.productiontest.R

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TDSimcardsDocumentScannerScreen.ScannerContent() {
    // Exit navigates up on the fragment's nav controller and leaves the scanner.
    TopAppBar(
        title = { Text(stringResource(R.string.scan_id_document)) },
        actions = { TextButton(onClick = { findNavController().navigateUp() }) { Text(stringResource(R.string.exit)) } },
    )
}

/**
 * The camera's picture, read while the state is active (the screen's observer starts and stops it),
 * and the document number typed instead.
 */
@Composable
fun TDSimcardsDocumentScannerScreen.DuplicateIdSelectionContent(paddingValues: PaddingValues, state: DocumentScannerState) {
    // The typed number survives recompositions through remember.
    var typed by remember { mutableStateOf("") }
    Column(Modifier.fillMaxSize().padding(paddingValues).padding(16.dp)) {
        AndroidView(
            modifier = Modifier.fillMaxWidth().height(280.dp),
            factory = { context ->
                PreviewView(context).apply {
                    // The camera is tied to the fragment's view lifecycle, not to the fragment
                    // itself.
                    scanner = ScannerCamera(context, viewLifecycleOwner, this).apply {
                        awaitCameraProvider()
                        onBarcode = BarcodeCallback(this@DuplicateIdSelectionContent)
                        onCode = ObserverCallback(this@DuplicateIdSelectionContent, 0)
                    }
                }
            },
        )
        // Each edit is upper-cased, so typing "ab12" keeps "AB12".
        OutlinedTextField(
            value = typed,
            onValueChange = { typed = it.uppercase() },
            label = { Text(stringResource(R.string.personal_id)) },
            modifier = Modifier.fillMaxWidth().padding(top = 16.dp).testTag("documentNumber"),
        )
        // Enabled only for non-blank text, so spaces alone keep it disabled; the text is passed
        // exactly as typed, spaces included.
        ProceedButton(Modifier.fillMaxWidth().padding(top = 8.dp), stringResource(R.string.ok_btn), enabled = typed.isNotBlank()) {
            ObserverCallback(this@DuplicateIdSelectionContent, 1)(typed)
        }
    }
}
