/*
 * Lays out the ID document scanner. The top bar invokes DocumentScannerContent, built for the
 * screen, as a composable with no scope. The body stacks the camera, the scanner message and a
 * button to type the number by hand. The camera preview is handed to ObserverCallback(screen, 1),
 * and a typed number goes to CodeInputListener(screen).
 */
package pl.velvenix.wfppit.ui.countries.lb.pridatia.documentscanner

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import composeutils.Lowered
import pl.velvenix.wfppit.productiontest.R
import scannerui.CameraScannerView
import scannerui.EnterNumberManuallyButton
import theme.SpacingLocal

/**
 * The flash buttons.
 */
@Composable
fun DocumentScannerTopBar(screen: LBDocumentScannerScreen) {
    @Suppress("UNCHECKED_CAST")
    Lowered.composable(DocumentScannerContent(screen) as (Composer, Int) -> Unit)()
}

/**
 * The camera's picture of the ID document, the code read, and its number typed by hand.
 */
@Composable
fun DocumentScannerBody(modifier: Modifier, screen: LBDocumentScannerScreen, state: LBDocumentScannerViewState) {
    Column(modifier) {
        // weight(1f) gives the camera all the height left after the message and the button.
        Box(Modifier.weight(1f).fillMaxWidth()) {
            CameraScannerView(screen.requireContext(), screen.viewLifecycleOwner, ObserverCallback(screen, 1))
        }
        // The message row is drawn only when the state has a message.
        state.scannerMessage?.let { Text(it, Modifier.padding(SpacingLocal.current.x4)) }
        EnterNumberManuallyButton(Modifier.fillMaxWidth().padding(SpacingLocal.current.x4), null,
            stringResource(R.string.enter_number_manually), CodeInputListener(screen))
    }
}
