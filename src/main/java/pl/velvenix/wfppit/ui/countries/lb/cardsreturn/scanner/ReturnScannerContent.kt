/*
 * Draws the Lebanon return scanner's top bar and body as extensions of LBReturnScannerScreen, so
 * they can use its scanResultChannel, scannerController and view lifecycle owner. Codes read by
 * the camera and numbers typed by hand both go to viewModel.processCode with false, and the method
 * toggle goes to selectMethod. The camera is bound only when the camera view hands over its
 * preview. It is stored in scanResultChannel, and the top bar's torch buttons then act on it;
 * before that their safe calls do nothing.
 */
package pl.velvenix.wfppit.ui.countries.lb.cardsreturn.scanner

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.fragment.findNavController
import app.injection.ScannerCamera
import app.ui.topbar.FlashButtons
import pl.velvenix.design.components.scanner.ScannerMethodType
import pl.velvenix.wfppit.productiontest.R
import scannerui.CameraScannerView
import scannerui.ScannerBody

/**
 * The Lebanon return scanner's top bar: its title, and under it the torch while the camera reads, and close.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun LBReturnScannerScreen.ReturnScannerTopBar(state: LBReturnScannerViewState, viewModel: LBReturnScannerViewModel) {
    Column {
        TopAppBar(title = { Text(stringResource(R.string.scan_cards_to_return)) })
        // The third argument is true only while the camera method is chosen, and it decides
        // whether the torch buttons apply; close pops this screen off the back stack.
        FlashButtons(stringResource(R.string.flash_off), stringResource(R.string.flash_on),
            state.selectedMethod == ScannerMethodType.CAMERA, { scanResultChannel?.enableTorch(false) },
            { scanResultChannel?.enableTorch(true) }, { findNavController().popBackStack() })
    }
}

/**
 * The camera (or the NFC prompt), the method toggle, the code typed, and scan again once a code was
 * refused.
 */
@Composable
internal fun LBReturnScannerScreen.ScannerContent(
    modifier: Modifier,
    viewModel: LBReturnScannerViewModel,
    selectedMethod: ScannerMethodType,
    isCameraSelected: Boolean,
    isCameraClosed: Boolean,
    context: Context,
) {
    // viewModel.value is the initial value, so the first composition has a state before the
    // LiveData emits.
    val state = viewModel.data.observeAsState(viewModel.value).value
    ScannerBody(
        modifier = modifier,
        method = selectedMethod,
        nfcSupported = scannerController?.isNfcSupported() == true,
        onMethodSelected = { viewModel.selectMethod(it) },
        camera = {
            if (isCameraSelected) {
                // The camera view is composed only while the camera is chosen; each preview it
                // hands over builds a new ScannerCamera that replaces the one in
                // scanResultChannel.
                CameraScannerView(context, viewLifecycleOwner) { previewView ->
                    scanResultChannel = ScannerCamera(context, viewLifecycleOwner, previewView).apply {
                        // The provider is awaited first, then onBarcode is set before
                        // startFallbackAnalysis is called, so the handler is in place when
                        // analysis begins.
                        awaitCameraProvider()
                        onBarcode = { viewModel.processCode(it.code, false) }
                        startFallbackAnalysis()
                    }
                }
            }
        },
        message = state.scannedCode,
        onNumber = { viewModel.processCode(it, false) },
        loading = state.isLoading,
    ) { ScanAgain(viewModel, isCameraClosed || !state.scanning) }
}

/**
 * The button is a RowScope extension because weight(1f) gives it its share of the row that
 * ScannerBody supplies.
 */
@Composable
private fun RowScope.ScanAgain(viewModel: LBReturnScannerViewModel, shown: Boolean) {
    // The caller shows it when the reader was finished after a refused code or the state stopped
    // scanning.
    if (shown) {
        Button(onClick = { viewModel.scanAgain() }, Modifier.weight(1f)) { Text(stringResource(R.string.scan_again)) }
    }
}
