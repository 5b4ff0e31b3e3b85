/*
 * Lays out the household scanner as a camera preview under a scanner overlay, a column holding a
 * scan-again button and a manual entry button, and a loading overlay on top. Camera, scan-again
 * and typed-code events each go to a callback object bound to the screen.
 */
package pl.velvenix.wfppit.ui.countries.mg.pridatia.householdscanner

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import buttons.ProceedButton
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.text
import scannerui.CameraScannerView
import scannerui.EnterNumberManuallyButton
import theme.LocalSpacing
import ui.overlay.LoadingOverlay
import widgets.ScannerOverlay

@Composable
fun HouseholdScannerContent(
    context: Context,
    screen: MGHouseholdScannerScreen,
    state: ScannerViewState
) {
    Box {
        // Kind 1 makes the handler treat its value as a PreviewView and build the camera.
        // remember(screen) keeps one handler across the recompositions that state changes cause.
        CameraScannerView(
            context,
            LocalLifecycleOwner.current,
            remember(screen) { ScannerEventHandler(screen, 1) }
        )

        ScannerOverlay(Modifier.fillMaxSize())
        Column(
            Modifier
                .fillMaxSize()
                .padding(top = LocalSpacing.current.x24),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(Modifier.weight(1f))
            // The button shows only while the camera is not ready and nothing is loading.
            // processCode clears isCameraReady, so the button appears after each code, and
            // onResume sets the flag back.
            if (state.isCameraReady || state.isLoading) {

            } else {
                ProceedButton(
                    text = R.string.scan_again.text(),
                    onClick = (remember(screen) { ObserverCallback(screen, 1) })
                )
            }
            EnterNumberManuallyButton(
                Modifier.padding(LocalSpacing.current.x8),
                null,
                R.string.enter_number_manually.text(),
                (remember(screen) { InsertedCodeHandler(screen) })
            )
        }
        // It is drawn last in the Box, so it covers the preview and both buttons while loading.
        LoadingOverlay(state.isLoading)
    }
}
